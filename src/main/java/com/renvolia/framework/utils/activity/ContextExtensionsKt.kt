@file:JvmName("ContextExtensionsKt")

package com.renvolia.framework.utils.activity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

/**
 * On Destroy Activity
 */
fun Context.isDestroyedActivity() =
    contextIsDestroyedActivity(this)

/**
 * Reports whether a context is, or wraps, a destroyed activity. Activity must be matched before
 * ContextWrapper, because an activity is itself a wrapper and would otherwise be unwrapped to its
 * base. Non-activity contexts return false.
 */
fun contextIsDestroyedActivity(ctx: Context): Boolean =
    when (ctx) {
        is FragmentActivity -> ctx.isDestroyed
        is Activity -> ctx.isDestroyed
        is ContextWrapper -> contextIsDestroyedActivity(ctx.baseContext)
        else -> false
    }
