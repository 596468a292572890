package com.renvolia.framework.location.hms

import android.content.Context
import com.renvolia.framework.utils.logging.d
import java.lang.ref.WeakReference

/**
 * Location Huawei services singleton object used to initiate the provider
 */
object LocationHuaweiServices {

    /**
     * Providers read this, so init must run first; lateinit access before assignment throws.
     */
    lateinit var context: WeakReference<Context>

    /**
     * Initialise the object
     *
     * @param context application context
     */
    fun init(context: Context) {
        d("init")
        // Held weakly, so providers get null once the context is collected.
        this.context = WeakReference(context)
    }

}
