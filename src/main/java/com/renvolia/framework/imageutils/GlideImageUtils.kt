package com.renvolia.framework.imageutils

import android.content.Context

import java.lang.ref.WeakReference

object GlideImageUtils {

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var context: WeakReference<Context>

    /**
     * Keeps a weak reference to the given context.
     */
    fun init(context: Context) {
        this.context = WeakReference(context)
    }

}
