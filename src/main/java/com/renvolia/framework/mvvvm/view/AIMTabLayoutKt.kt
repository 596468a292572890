/*
 * Binding adapters that accept the selected tab indicator color either as a color string,
 * converted with toColor, or as an Int. A null value leaves the indicator unchanged. Both call
 * TabLayout's member setter, which takes precedence over these extensions, so neither one
 * recurses.
 */
package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter
import com.renvolia.framework.utils.extensions.toColor

@BindingAdapter("selectedTabIndicatorColor", requireAll = true)
fun com.renvolia.framework.mvvvm.view.AIMTabLayout.setSelectedTabIndicatorColor(selectedTabIndicatorColor: String?) {
    selectedTabIndicatorColor?.let { setSelectedTabIndicatorColor(it.toColor()) }
}

@BindingAdapter("selectedTabIndicatorColor", requireAll = true)
fun com.renvolia.framework.mvvvm.view.AIMTabLayout.setSelectedTabIndicatorColor(selectedTabIndicatorColor: Int?) {
    selectedTabIndicatorColor?.let { setSelectedTabIndicatorColor(it) }
}
