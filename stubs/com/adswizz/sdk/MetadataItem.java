// Stand-in for the AdsWizz SDK, which no registry serves: one key/value item of stream metadata.
package com.adswizz.sdk;

/**
 * One key/value item of the metadata of the stream being played.
 */
public class MetadataItem {

    public final String key;
    public final String value;

    public MetadataItem(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
