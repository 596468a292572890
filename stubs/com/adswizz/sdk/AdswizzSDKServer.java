// Stand-in for the AdsWizz SDK, which no registry serves: the address of the AdsWizz ad server.
package com.adswizz.sdk;

/**
 * The ad server the SDK asks for ads.
 */
public class AdswizzSDKServer {

    /**
     * Protocol used to reach the server.
     */
    public enum ServerProtocol {
        HTTPS
    }

    private final ServerProtocol protocol;
    private final String host;

    private AdswizzSDKServer(ServerProtocol protocol, String host) {
        this.protocol = protocol;
        this.host = host;
    }

    /**
     * @param protocol protocol to reach the server with
     * @param host     the server's address
     */
    public static AdswizzSDKServer createAdswizzServer(ServerProtocol protocol, String host) {
        return new AdswizzSDKServer(protocol, host);
    }
}
