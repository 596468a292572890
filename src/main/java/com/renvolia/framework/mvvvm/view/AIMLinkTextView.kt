/*
 * Binding adapters for AIMLinkTextView. One gives the text a colour that switches when the view is
 * focused. The other turns placeholder words inside linkText into underlined clickable spans that
 * open their paired URLs with an ACTION_VIEW intent. Placeholders and links are paired by list
 * position.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import com.renvolia.framework.utils.logging.w

/**
 * Text view whose text can carry links: bound placeholders in the text open their paired URLs.
 */
open class AIMLinkTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}

@BindingAdapter(value = ["focusTextColor", "defaultTextColor"], requireAll = true)
fun AIMLinkTextView.setTextColorFocusSelector(focusedTextColor: Int?, defaultTextColor: Int?) {
    if (focusedTextColor != null && defaultTextColor != null) {
        // State lists are checked in order and the empty set matches any state, so the focused
        // entry must come first or it would never apply.
        setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf()),
                intArrayOf(focusedTextColor, defaultTextColor)))
    }
}

@BindingAdapter(value = ["links", "placeholders", "linkText"], requireAll = false)
fun AIMLinkTextView.setLinks(links: List<String>?, placeholders: List<String>?, linkText: String?) {
    // Because requireAll is false, any attribute may be unbound and arrive as null. The two lists
    // must also be the same size, since a placeholder's index selects its link.
    if (null == links || links.isEmpty() || null == placeholders || placeholders.isEmpty() || links.size != placeholders.size
            || null == linkText)
        return

    val spannableString = SpannableString(linkText)

    placeholders.forEach { placeholder ->
        val idxPlaceholder = linkText.indexOf(placeholder)
        if (idxPlaceholder >= 0) {
            spannableString.setSpan(object : ClickableSpan() {

                override fun onClick(widget: View) {
                    try {
                        // The link is looked up at tap time, so a placeholder listed twice always
                        // resolves to the link at its first position. Failures while parsing or
                        // launching are caught here and are not thrown.
                        val uri = Uri.parse(links[placeholders.indexOf(placeholder)])
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        widget.context.startActivity(intent)
                    } catch (ex: Exception) {
                        w(ex)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                }
            }, idxPlaceholder, idxPlaceholder + placeholder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    // Without LinkMovementMethod, the text view does not pass taps on to the ClickableSpan
    // objects.
    movementMethod = LinkMovementMethod.getInstance()
    text = spannableString
}
