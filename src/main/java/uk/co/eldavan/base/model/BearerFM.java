package uk.co.eldavan.base.model;

import java.nio.charset.StandardCharsets;

/**
 * An FM bearer as named in the broadcast feed ("fm:<content>"), e.g. "ce1.c181.09580" for
 * country, programme id and frequency. The content is the bearer id.
 */
public class BearerFM extends Bearer {

    private final String content;

    public BearerFM(String content) {
        this.content = content;
    }

    @Override
    public String getBearerId() {
        return content;
    }

    @Override
    public byte[] encode() {
        return content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return "fm:" + content;
    }
}
