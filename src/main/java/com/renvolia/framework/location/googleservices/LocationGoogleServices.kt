/*
 * Keeps the application Context in a weak reference for LocationProviderGS, so init must run
 * before any provider reads it.
 */
package com.renvolia.framework.location.googleservices

import android.annotation.SuppressLint
import android.content.Context
import com.renvolia.framework.utils.logging.d
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
object LocationGoogleServices {

    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        d("init")
        this.context = WeakReference(context)
    }
}
