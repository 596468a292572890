/*
 * Declares a tag-based fragment navigation contract: push, pop, or clear back to a tag. Nested
 * interfaces supply the navigator, a stable tag, and extra transaction setup for an incoming
 * fragment.
 */
package com.renvolia.framework.base.core.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

interface Navigator : ReadOnlyNavigator {

    /**
     * Without an explicit tag, the tag comes from getNavigatorTag for that fragment.
     */
    fun push(fragment: Fragment): Boolean = push(fragment, getNavigatorTag(fragment))
    fun push(fragment: Fragment, tag: String): Boolean
    fun pop(): Boolean
    fun clear(upToTag: String? = null, includeMatch: Boolean = false)

    interface Controller {
        fun getNavigator(): Navigator
    }
    
    interface TagProvider {
        val stableTag: String
    }

    interface TransactionModifier {
        fun augmentTransaction(
            transaction: FragmentTransaction,
            incomingFragment: Fragment)
    }
}
