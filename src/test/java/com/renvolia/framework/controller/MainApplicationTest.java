/*
 * Checks that the application fetches its config from the URL named by a system property. A local
 * HTTP server serves a small XML document, and the property is pointed at it before any test runs.
 * The test then polls the application's config until the value appears or ten seconds pass.
 */
package com.renvolia.framework.controller;

import static org.junit.Assert.assertEquals;

import com.renvolia.framework.player.TestApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;

/** The application loads its config from the URL that the config URL property names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MainApplicationTest {

    private static HttpServer server;

    @BeforeClass
    public static void serveConfig() throws Exception {
        byte[] config = "<config><urls><apiUrl>http://127.0.0.1/api/</apiUrl></urls></config>".getBytes();
        // Port 0 lets the system choose a free port, and the real port is read from the server
        // address when the property is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config.xml", exchange -> {
            exchange.sendResponseHeaders(200, config.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(config); }
        });
        server.start();
        // This is set in @BeforeClass, so the property already exists when Robolectric creates the
        // application for the test.
        System.setProperty(MainApplication.CONFIG_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/config.xml");
    }

    @AfterClass
    public static void stop() {
        System.clearProperty(MainApplication.CONFIG_URL_PROPERTY);
        // The property is cleared first so later test classes don't pick up a URL whose server is
        // already stopped.
        server.stop(0);
    }

    @Test
    public void configComesFromTheUrlInTheProperty() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // The config arrives asynchronously, so the test checks every 20 ms for up to ten seconds
        // rather than reading once.
        long end = System.currentTimeMillis() + 10_000;
        while (app.config.getValue("urls", "apiUrl") == null && System.currentTimeMillis() < end) Thread.sleep(20);
        assertEquals("http://127.0.0.1/api/", app.config.getValue("urls", "apiUrl"));
    }
}
