/*
 * Holds the single setting the Android provider reads, whether to show the system notification;
 * the shared default disables it.
 */
package com.renvolia.framework.download.android

import com.renvolia.framework.base.download.AIMDownloadProviderConfig

@Suppress("unused")
class DownloadProviderAndroidConfig @JvmOverloads constructor(val showNotification: Boolean = false) :
    AIMDownloadProviderConfig() {

    companion object {
        var defaultConfig = DownloadProviderAndroidConfig(false)
    }
}
