/*
 * Tells whether a given thread is the one running the main looper.
 */
package com.renvolia.framework.utils.extensions

import android.os.Looper

fun Thread.isMain(): Boolean = Looper.getMainLooper().thread == this
