/*
 * Button that picks its typeface at inflation from the buttonFont attribute, or from android:tag
 * when buttonFont is absent. Binding adapters set pressed-state text colours, text size in sp and
 * text colour. The font value is resolved through TypefaceManager, either by way of a string
 * resource of that name or as a literal name. The String overloads convert colours with toColor
 * and forward them to the Int versions, which ignore null.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BindingAdapter

import com.renvolia.framework.mvvvm.R
import com.renvolia.framework.mvvvm.model.TypefaceManager
import com.renvolia.framework.utils.extensions.toColor

open class AimButton : AppCompatButton {

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // The styled array is recycled right after the font is read, so it is not held past the
        // constructor.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AimButton, defStyle, 0)

        val fontIndex = getTypefaceAttr(ta, attrs)
        ta.recycle()

        setTypefaceFromAttr(fontIndex)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AimButton, 0, 0)

        val fontIndex = getTypefaceAttr(ta, attrs)
        ta.recycle()

        setTypefaceFromAttr(fontIndex)
    }

    /**
     * Without attributes no font is read, and the default typeface stays.
     */
    constructor(context: Context) : super(context)

    private fun getTypefaceAttr(a: TypedArray, attrs: AttributeSet): String? {
        var value: String? = a.getString(R.styleable.AimButton_buttonFont)
        if (value == null) {
            value = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "tag")
        }
        return value
    }

    private fun setTypefaceFromAttr(typefaceAttr: String?) {

        try {

            typefaceAttr?.let {

                // The value with every @ removed names a string resource, e.g. "@title_font" looks
                // up the string title_font. If none exists (id 0), the stripped text itself goes
                // to TypefaceManager; otherwise the resource's value does.
                val typefaceId = context.resources.getIdentifier(
                    it.replace("@", ""), "string", context.packageName
                )

                if (typefaceId == 0) {

                    val name = it.replace("@", "")
                    this.typeface = TypefaceManager.getTypeface(name)

                } else {

                    this.typeface = TypefaceManager.getTypeface(context.getString(typefaceId))

                }

            }

        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }

    }

}

@BindingAdapter(value = ["selectedTextColor", "defaultTextColor"], requireAll = true)
fun AimButton.setTextColorSelector(selectedTextColor: Int?, defaultTextColor: Int?) {
    if (selectedTextColor == null || defaultTextColor == null) return
    // The pressed state comes first because the first matching state set wins; the empty set
    // matches every other state.
    val states = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf())
    val colors = intArrayOf(selectedTextColor, defaultTextColor)
    val cslColor = ColorStateList(states, colors)
    this.setTextColor(cslColor)

}

@BindingAdapter(value = ["selectedTextColor", "defaultTextColor"], requireAll = true)
fun AimButton.setTextColorSelector(selectedTextColor: String?, defaultTextColor: String?) {

    // A null colour stays null, so the Int overload returns without making a change.
    val selectedTextColorParsed = if (selectedTextColor == null) null else selectedTextColor.toColor()

    val defaultTextColorParsed = if (defaultTextColor != null) defaultTextColor.toColor() else null

    setTextColorSelector(selectedTextColorParsed, defaultTextColorParsed)
}


@BindingAdapter(value = ["textSizeSP"], requireAll = true)
fun AimButton.setTextSizeSP(size: Float?) {

    // A null size sets the text to 0 sp.
    this.setTextSize(TypedValue.COMPLEX_UNIT_SP, size ?: 0f)
}


@BindingAdapter(value = ["textColor"], requireAll = true)
fun AimButton.setTextColor(color: String?) {
    if (color == null) return
    this.setTextColor(color.toColor())
}

@BindingAdapter(value = ["textColor"], requireAll = true)
fun AimButton.setTextColor(color: Int?) {
    if (color == null) return
    this.setTextColor(color)
}
