// Stand-in for the AdsWizz SDK, which no registry serves: one media file of an ad.
package com.adswizz.sdk.csapi.adinfo.vo;

/**
 * One media file of an ad.
 */
public class MediaFile {

    /** MIME type of the file, e.g. audio/mpeg */
    public String type;

    /** URL of the file */
    public String source;
}
