/*
 * Custom text view that takes its typeface from layout attributes, plus data binding adapters for
 * a pressed/default text color pair and a text size in sp. The inflating constructors read the
 * textFont attribute, or the raw android:tag value when it is absent. They then resolve that name,
 * optionally through a string resource, into a typeface from TypefaceManager.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import com.renvolia.framework.mvvvm.R
import com.renvolia.framework.mvvvm.model.TypefaceManager
import com.renvolia.framework.utils.extensions.toColor

/**
 * Implements a [TextView]. The font is read from the `textFont` attribute,
 * falling back to the xml tag `android:tag`.
 * @param context
 * @param attrs
 * @param defStyle
 */
open class AimTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AimTextView, defStyle, 0)
        val typefaceAttr = getTypefaceAttr(a, attrs)
        // Recycling before the font is applied is fine because the name has already been copied
        // out as a String; the array must not be used after this.
        a.recycle()
        setTypefaceFromAttr(typefaceAttr)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AimTextView, 0, 0)
        val typefaceAttr = getTypefaceAttr(a, attrs)
        a.recycle()
        setTypefaceFromAttr(typefaceAttr)
    }

    /**
     * Created from code there are no attributes, so the typeface stays the default.
     */
    constructor(context: Context) : super(context)

    /**
     * Returns null only when neither textFont nor android:tag is set, which makes
     * setTypefaceFromAttr do nothing.
     */
    private fun getTypefaceAttr(a: TypedArray, attrs: AttributeSet): String? {
        // check typeface in attributes
        var typefaceAttr = a.getString(R.styleable.AimTextView_textFont)
        if (typefaceAttr == null) {
            // fall back to the android:tag attribute
            typefaceAttr = attrs.getAttributeValue(
                    "http://schemas.android.com/apk/res/android",
                    "tag")
        }
        return typefaceAttr
    }

    private fun setTypefaceFromAttr(typefaceAttr: String?) {
        if (typefaceAttr == null) {
            return
        }
        try {
            // Every '@' is stripped and the name is tried as a string resource: for "@font_bold"
            // with a string resource font_bold, that string's value names the typeface; without
            // one, "font_bold" itself goes to TypefaceManager.
            val fontName = typefaceAttr.replace("@", "")
            val resId = context.resources.getIdentifier(fontName, "string", context.packageName)
            if (resId == 0) {
                this.typeface = TypefaceManager.getTypeface(fontName)
            } else {
                this.typeface = TypefaceManager.getTypeface(context.getString(resId))
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }

    }
}


@BindingAdapter(value = ["selectedTextColor", "defaultTextColor"], requireAll = true)
fun AimTextView.setTextColorSelector(selectedTextColor: Int?, defaultTextColor: Int?) {
    if (selectedTextColor == null || defaultTextColor == null) return
    // The first matching state wins: pressed gets the selected color, and the empty set after it
    // matches every other state, so the order matters.
    val states = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf())
    val colors = intArrayOf(selectedTextColor, defaultTextColor)
    val cslColor = ColorStateList(states, colors)
    this.setTextColor(cslColor)

}

@BindingAdapter(value = ["selectedTextColor", "defaultTextColor"], requireAll = true)
fun AimTextView.setTextColorSelector(selectedTextColor: String?, defaultTextColor: String?) {

    // A null input stays null, so the Int overload then leaves the color unchanged.
    val selectedTextColorParsed = if (selectedTextColor == null) null else selectedTextColor.toColor()

    val defaultTextColorParsed = if (defaultTextColor != null) defaultTextColor.toColor() else null

    setTextColorSelector(selectedTextColorParsed, defaultTextColorParsed)
}


@BindingAdapter(value = ["textSizeSP"], requireAll = true)
fun AimTextView.setTextSizeSP(size: Float?) {

    // A null size becomes 0 sp.
    this.setTextSize(TypedValue.COMPLEX_UNIT_SP, size ?: 0f)
}
