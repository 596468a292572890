package com.renvolia.framework.utils.view

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat

/**
 * Return the activity, if any, associated with this view
 */
fun View.getActivity(): Activity? {
    var context = context
    // The walk stops at the first context that is not a ContextWrapper, such as an application
    // context, and returns null.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * Get all views within a view group (recursively) by the view class type
 */
fun <T : View> ViewGroup.getViewsByType(tClass: Class<T>): List<T> {
    val list = mutableListOf<T?>()
    var i = 0
    while (i < this.childCount) {
        val child = this.getChildAt(i)
        if (child is ViewGroup) {
            // Depth-first, so a group's matching descendants come before the group itself.
            list.addAll(child.getViewsByType(tClass))
        }
        if (tClass.isInstance(child)) {
            list.add(tClass.cast(child))
        }
        i++
    }
    return list.filterNotNull()
}

/**
 * Get a list of views by their tags
 */
fun ViewGroup.getViewsByTag(tag: Any, key: Int? = null): List<View> {
    val list = mutableListOf<View>()
    var i = 0
    while (i < this.childCount) {
        val child = this.getChildAt(i)
        // When a key is given, only the keyed tag is compared and the plain tag is ignored.
        val childTag = if (key == null) child.tag else child.getTag(key)
        if (childTag != null) {
            // Tags are compared with equals, not identity.
            if (childTag == tag) {
                list.add(child)
            }
        }
        if (child is ViewGroup) {
            // Unlike getViewsByType, a matching group comes before its descendants.
            list.addAll(child.getViewsByTag(tag, key))
        }
        i++
    }
    return list
}

/**
 * Make sure this view has an id, generate one if not
 */
fun View.getIdAssignIfNoId(): Int {
    if (this.id == View.NO_ID) {
        // An existing id is never replaced.
        this.id = ViewCompat.generateViewId()
    }
    return this.id
}
