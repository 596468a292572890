/*
 * Keeps a weak reference to the context given to init and hands that context to
 * DownloadProviderAndroid.init; context must not be read before init runs.
 */
package com.renvolia.framework.download.android

import android.content.Context

import com.renvolia.framework.utils.logging.d

import java.lang.ref.WeakReference

/**
 *
 *
 *     Downloader
 *
 *
 */

object DownloaderAndroid {

    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        d("init")
        this.context = WeakReference(context)
        DownloadProviderAndroid.init(context)
    }
}
