package com.renvolia.framework.base.core.ui.fragment

import androidx.fragment.app.Fragment

/**
 * A fragment navigator that can be looked at but not changed; [Navigator] adds push, pop and clear.
 */
interface ReadOnlyNavigator

/**
 * The tag a fragment is pushed under: its [Navigator.TagProvider.stableTag] when it has one,
 * otherwise its class name.
 */
fun getNavigatorTag(fragment: Fragment): String =
    (fragment as? Navigator.TagProvider)?.stableTag ?: fragment.javaClass.name
