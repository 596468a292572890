/*
 * Tests how ConfigFeed parses XML whose top-level children are sections and whose grandchildren
 * are keys. Values are read by section and key, repeated keys form arrays, and observers are told
 * about each parse. The sample covers padded text, a repeated key, an empty element, and lookups
 * of sections and keys that are absent.
 */
package com.renvolia.framework.model.okhttp3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigFeedTest {

    /**
     * The apiUrl text is padded with spaces to show values are trimmed. freq repeats three times
     * to form an array, and the empty element has no text.
     */
    private static final String CONFIG = "<config>\n"
            + "  <urls><apiUrl> http://127.0.0.1/api/ </apiUrl><onAirUrl>http://127.0.0.1/onair</onAirUrl></urls>\n"
            + "  <frequencies><freq>5A</freq><freq>5B</freq><freq>12C</freq></frequencies>\n"
            + "  <misc><gdprEnabled>true</gdprEnabled><empty/></misc>\n"
            + "</config>";

    private static void parse(ConfigFeed feed, String xml) {
        // getBytes uses the platform charset, which is enough here because every sample is ASCII.
        feed.parseData(new ByteArrayInputStream(xml.getBytes()));
    }

    @Test
    public void readsValuesAndArraysBySectionAndKey() {
        ConfigFeed config = new ConfigFeed();
        List<Object> notified = new ArrayList<>();
        // Collects the argument each notification carries.
        config.addObserver((o, arg) -> notified.add(arg));
        parse(config, CONFIG);

        assertEquals("http://127.0.0.1/api/", config.getValue("urls", "apiUrl"));
        assertEquals("true", config.getValue("misc", "gdprEnabled"));
        assertArrayEquals(new String[]{"5A", "5B", "12C"}, config.getArray("frequencies", "freq"));
        // A single-value lookup on a repeated key gives its first occurrence.
        assertEquals("5A", config.getValue("frequencies", "freq"));
        assertTrue(config.hasValue("misc", "empty"));
        // An element with no text counts as present and reads as an empty string.
        assertEquals("", config.getValue("misc", "empty"));

        // missing keys and sections
        assertFalse(config.hasValue("misc", "didomiKey"));
        assertNull(config.getValue("misc", "didomiKey"));
        assertNull(config.getValue("dab", "enabled"));
        // A missing section or key gives an empty array, not null.
        assertEquals(0, config.getArray("dab_supported_device_models", "model").length);
        assertEquals(1, notified.size());
        // A successful parse notifies once, with the feed itself as the argument.
        assertSame(config, notified.get(0));
    }

    @Test
    public void aNewDocumentReplacesTheValuesAndABrokenOneKeepsThem() {
        ConfigFeed config = new ConfigFeed();
        List<Object> notified = new ArrayList<>();
        config.addObserver((o, arg) -> notified.add(arg));
        parse(config, CONFIG);

        // A new document replaces the whole set, so keys absent from it, such as onAirUrl, are
        // gone.
        parse(config, "<config><urls><apiUrl>http://127.0.0.1/v2/</apiUrl></urls></config>");
        assertEquals("http://127.0.0.1/v2/", config.getValue("urls", "apiUrl"));
        assertFalse(config.hasValue("urls", "onAirUrl"));

        // The unclosed apiUrl makes this parse fail; the previous values stay and observers get
        // the exception instead.
        parse(config, "<config><urls><apiUrl>broken</urls>");
        assertEquals("http://127.0.0.1/v2/", config.getValue("urls", "apiUrl"));
        // Index 2 is the third notification, after the two successful parses.
        assertTrue(notified.get(2) instanceof Exception);
    }
}
