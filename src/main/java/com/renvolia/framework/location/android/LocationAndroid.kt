/*
 * Holds a process-wide weak reference to a Context set by init; reading context before init throws
 * UninitializedPropertyAccessException.
 */
package com.renvolia.framework.location.android

import android.content.Context
import com.renvolia.framework.utils.logging.d
import java.lang.ref.WeakReference

object LocationAndroid {

    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        d(this, "init")
        this.context = WeakReference(context)
    }

}
