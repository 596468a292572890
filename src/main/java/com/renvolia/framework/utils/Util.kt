/*
 * Stores a weak reference to a context, set by init and shared with NetworkMonitor.
 */
package com.renvolia.framework.utils

import android.content.Context
import com.renvolia.framework.base.debug.log.AIMLogType
import com.renvolia.framework.utils.connectivity.NetworkMonitor
import com.renvolia.framework.utils.logging.d
import java.lang.ref.WeakReference

object Util {

    lateinit var context: WeakReference<Context>
    var logger: AIMLogType? = null

    fun init(context: Context) {
        this.d("init")
        // Since the field is lateinit, reading it before init throws; the weak reference does not
        // keep the context alive.
        Util.context = WeakReference(context)
        NetworkMonitor.init(Util.context)
    }
}
