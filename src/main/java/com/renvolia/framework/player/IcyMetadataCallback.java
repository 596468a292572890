package com.renvolia.framework.player;

/**
 * Receives the text of each ICY (Shoutcast/Icecast) metadata block read from a stream.
 */
public interface IcyMetadataCallback {

    void playerMetadata(String metadataText);
}
