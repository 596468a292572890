// Stand-in for the AdsWizz SDK, which no registry serves: an ad returned by a client-side request
// (never given here, as there is no AdsWizz server on this machine).
package com.adswizz.sdk.csapi;

import com.adswizz.sdk.csapi.adinfo.vo.MediaFile;

import java.util.List;

/**
 * An ad returned by a client-side request.
 */
public class AdResponse {

    /** the ad's media files */
    public List<MediaFile> mediaFiles;

    /** the ad's length, in seconds */
    public int duration;
}
