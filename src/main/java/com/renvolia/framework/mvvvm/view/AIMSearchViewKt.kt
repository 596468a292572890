/*
 * Binding adapters that style the internal children of an AIMSearchView, found by their appcompat
 * ids, and bind its query listener. searchFont sets the query text font with a fixed gray color,
 * while accent tints the icons and query text and greys the hint and the search plate.
 */
package com.renvolia.framework.mvvvm.view

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.renvolia.framework.mvvvm.R
import com.renvolia.framework.utils.image.color

@BindingAdapter("searchFont", requireAll = false)
fun com.renvolia.framework.mvvvm.view.AIMSearchView.setSearchFont(font: String?) {
    if (font == null) return
    val searchSrcText =
        findViewById<androidx.appcompat.widget.SearchView.SearchAutoComplete>(R.id.search_src_text)
    // styleAutoComplete first looks the font up as a string resource name and otherwise uses it
    // directly as the typeface name.
    styleAutoComplete(searchSrcText, ContextCompat.getColor(context, android.R.color.darker_gray), font)
}

@BindingAdapter("accent", requireAll = false)
fun com.renvolia.framework.mvvvm.view.AIMSearchView.setAccent(accent: Int?) {
    if (accent == null) return
    // styleImageViewFor returns early on a null view, so an icon that is not found is skipped.
    styleImageViewFor(findViewById(R.id.search_button), accent)
    styleImageViewFor(findViewById(R.id.search_go_btn), accent)
    styleImageViewFor(findViewById(R.id.search_close_btn), accent)
    styleImageViewFor(findViewById(R.id.search_voice_btn), accent)
    styleImageViewFor(findViewById(R.id.search_mag_icon), accent)
    val textColour = ContextCompat.getColor(context, R.color.gray_808080)
    val searchSrcText =
        findViewById<androidx.appcompat.widget.SearchView.SearchAutoComplete>(R.id.search_src_text)!!
    searchSrcText.setHintTextColor(textColour)
    findViewById<View>(androidx.appcompat.R.id.search_plate)?.background?.color(textColour)
    searchSrcText.setTextColor(accent)
}

@BindingAdapter("listener", requireAll = false)
fun com.renvolia.framework.mvvvm.view.AIMSearchView.setListener(listener: AIMSearchViewListener?) {
    // Kotlin prefers a member over an extension with the same signature, so this calls the class's
    // own setListener rather than recursing.
    setListener(listener)
}
