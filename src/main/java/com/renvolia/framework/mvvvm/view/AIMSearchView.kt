package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import com.renvolia.framework.mvvvm.model.TypefaceManager
import com.renvolia.framework.utils.image.color

/**
 * AIM Search View
 * =============================================================================
 */

class AIMSearchView : androidx.appcompat.widget.SearchView,
    SearchView.OnQueryTextListener {

    /**
     * Construct AIM Search View using a Context
     *
     * @param context
     */
    constructor(context: Context) : super(context)

    /**
     * Construct AIM Search View using a Context and AttributeSet
     *
     * @param context
     * @param attrs
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Construct AIM Search View using a Context, AttributeSet and defStyleAttr
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Styles the Autocomplete based on the given color and typeface
     *
     * @param searchSrcTextView
     * @param color
     * @param typeface
     */
    fun styleAutoComplete(
        searchSrcTextView: androidx.appcompat.widget.SearchView.SearchAutoComplete?,
        color: Int,
        typeface: String?
    ) {
        // A null view is skipped so this can be given a possibly missing child view.
        if (searchSrcTextView == null) return
        searchSrcTextView.setTextColor(color)
        val ctx = searchSrcTextView.context
        // A leading "@" marks a string resource name. For example, "@myFont" looks up
        // R.string.myFont and uses its value as the typeface name. If no such resource exists (id
        // 0), the stripped text is used as the typeface name itself.
        typeface?.let {
            val resource = it.replace("@", "")
            val id = ctx.resources.getIdentifier(resource, "string", ctx.packageName)
            if (id == 0) searchSrcTextView.setTypeface(TypefaceManager.getTypeface(resource))
            else searchSrcTextView.setTypeface(
                TypefaceManager.getTypeface(
                    ctx.getString(
                        id
                    )
                )
            )
        }
    }

    /**
     * Styles the given ImageView based on the given color
     *
     * @param imageView
     * @param color
     */
    fun styleImageViewFor(imageView: ImageView?, color: Int) {
        if (imageView == null) return
        imageView.drawable.color(color)
    }

    /**
     * Query text submitted listener
     *
     * @param query
     * @return Boolean
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        // With no listener, false is returned so SearchView runs its default submit action.
        return listener?.onQueryTextSubmit(query) ?: false
    }

    /**
     * Query text changed listener
     *
     * @param newText
     * @return Boolean
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        return listener?.onQueryTextChange(newText) ?: false
    }

    /**
     * Set the listener for query text events
     *
     * @param listener the attached listener to retrieve events from
     */
    fun setListener(listener: AIMSearchViewListener?) {
        this.listener = listener
    }

    /**
     * Attached to window callback
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view registers itself as the query listener only while attached, and forwards events
        // to the listener field.
        setOnQueryTextListener(this)
    }

    /**
     * Detached from window callback
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching drops both the registration and the listener. After a reattach, setListener
        // must be called again or events are ignored.
        setOnQueryTextListener(null)
        listener = null
    }

    private var listener: AIMSearchViewListener? = null
}
