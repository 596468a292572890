package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import com.renvolia.framework.mvvvm.R
import com.renvolia.framework.mvvvm.model.TypefaceManager

/**
 * Only the two- and three-argument constructors read a font. The one-argument form keeps the
 * default typeface.
 */
open class AimButton : AppCompatButton {

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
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

    constructor(context: Context) : super(context)

    private fun getTypefaceAttr(a: TypedArray, attrs: AttributeSet): String? {
        // buttonFont takes precedence, and the android:tag value is the fallback.
        var value: String? = a.getString(R.styleable.AimButton_buttonFont)
        if (value == null) {
            value = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "tag")
        }
        return value
    }

    private fun setTypefaceFromAttr(typefaceAttr: String?) {

        try {

            typefaceAttr?.let {

                // Strips '@' and looks the rest up as a string resource name. If found, its text
                // is the typeface name; otherwise the stripped text is used directly, e.g.
                // "@roboto" tries a string named roboto.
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
