/*
 * Finds a pager's fragments by their fragment tag and exposes its first child view as a
 * RecyclerView.
 */
package com.renvolia.framework.utils.extensions

import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.findCurrentFragment(fragmentManager : FragmentManager) : Fragment?{
    // Tags are "f" plus the position, e.g. "f2" for item 2. Returns null when no fragment has that
    // tag.
    return fragmentManager.findFragmentByTag("f" + currentItem);
}

fun ViewPager2.findFragmentAtPosition(fragmentManager : FragmentManager, position : Int) : Fragment?{
    return fragmentManager.findFragmentByTag("f" + position);
}

/**
 * Throws if the pager has no child or its first child is not a RecyclerView.
 */
val ViewPager2.recyclerView: RecyclerView
    get() = (this[0] as RecyclerView)
