/*
 * Resolves a theme attribute to a drawable; resolveRefs true follows references to the final
 * resource ID, which is then loaded with the same theme.
 */
package com.renvolia.framework.utils.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue

/**
 *
 * Image Context Extension Methods
 * ------------------------------------------
 *
 */

fun Context.getDrawableFromAttribute(attributeId: Int): Drawable {
    val typedValue = TypedValue()
    theme.resolveAttribute(attributeId, typedValue, true)

    return resources.getDrawable(typedValue.resourceId, theme)
}
