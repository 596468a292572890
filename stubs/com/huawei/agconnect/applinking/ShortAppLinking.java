// Stand-in for Huawei AGConnect App Linking, which no registry serves: the answer of a short-link
// request (never given here, as there is no link service on this machine).
package com.huawei.agconnect.applinking;

import android.net.Uri;

/**
 * A short link made by the App Linking service.
 */
public interface ShortAppLinking {

    /** @return the short link */
    Uri getShortUrl();
}
