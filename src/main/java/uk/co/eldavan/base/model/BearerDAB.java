package uk.co.eldavan.base.model;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import uk.co.eldavan.base.manager.dab.ChManagerDb;

/**
 * A DAB bearer. From the broadcast feed it is "dab:<ecc+country>.<eid>.<sid>.<scids>", e.g.
 * "ce1.c181.c0d1.0". From a tuner scan it is built from the channel found, which is kept in
 * lgDABChannel. Both forms give the same lower-case id, so a scanned channel lands on the service
 * the feed named.
 */
public class BearerDAB extends Bearer {

    /**
     * The tuner's channel record. Null for a bearer only named by the broadcast feed.
     */
    public ChManagerDb lgDABChannel;

    private final String bearerId;

    public BearerDAB(String content) {
        this.bearerId = content == null ? "" : content.toLowerCase(Locale.ENGLISH);
    }

    public BearerDAB(ChManagerDb channel) {
        this.lgDABChannel = channel;
        this.bearerId = channel == null ? "" : channel.getBearerId();
    }

    @Override
    public String getBearerId() {
        return bearerId;
    }

    @Override
    public String getShortName() {
        return lgDABChannel == null ? null : lgDABChannel.serviceLabel;
    }

    @Override
    public byte[] encode() {
        return bearerId.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return "dab:" + bearerId + (lgDABChannel != null ? " (" + lgDABChannel + ")" : "");
    }
}
