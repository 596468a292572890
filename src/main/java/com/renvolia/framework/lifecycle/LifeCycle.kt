/*
 * Keeps a weak reference to a Context set by init; reading context before init throws.
 */
package com.renvolia.framework.lifecycle

import android.content.Context

import com.renvolia.framework.utils.logging.d

import java.lang.ref.WeakReference

object LifeCycle {

    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        d(this,"init")
        LifeCycle.context = WeakReference(context)
    }
}
