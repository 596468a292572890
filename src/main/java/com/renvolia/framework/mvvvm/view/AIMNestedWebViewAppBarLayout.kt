/*
 * Supplies an app bar layout whose behaviour reacts to each nested pre-scroll. It compares the
 * scrolling view's screen position with the bottom of the first Toolbar inside the app bar, then
 * tells the AIMNestedWebView whether its top has reached that edge, along with the vertical delta.
 * After that, the app bar scrolls as AppBarLayout.Behavior normally would. The Toolbar is searched
 * for once and then kept.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

internal class AIMNestedWebViewAppBarLayout : AIMAppBarLayout, CoordinatorLayout.AttachedBehavior {

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    private val behavior = Behavior()

    override fun getBehavior(): CoordinatorLayout.Behavior<AppBarLayout> {
        return behavior
    }

    open class Behavior : AppBarLayout.Behavior() {

        /**
         * Cached after the first successful search; while it is still null, each pre-scroll
         * searches again.
         */
        private var toolbar: Toolbar? = null

        override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout,
                                       target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
            if (null == toolbar) {
                toolbar = findToolbar(child)
                // With no Toolbar, the method returns before super, so the default app bar
                // scrolling does not run either.
                if (null == toolbar) return
            }

            val tbLoc = IntArray(2)
            toolbar?.getLocationOnScreen(tbLoc)
            val webLoc = IntArray(2)
            target.getLocationOnScreen(webLoc)

            val toolbarBottom = tbLoc[1] + (toolbar?.height ?: 0)
            val appbarLoc = IntArray(2)

            val ty = webLoc[1]
            child.getLocationOnScreen(appbarLoc)

            // Tell the web view whether its top has reached the toolbar's bottom edge
            val nw = target as AIMNestedWebView
            // For example, a toolbar at screen y 100 with height 56 ends at 156, so a web view top
            // at 150 reports true and a top at 160 reports false.
            if (ty <= toolbarBottom) {
                nw.onChangeCollapseToolbar(true, dy)
            } else {
                nw.onChangeCollapseToolbar(false, dy)
            }

            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }

        /**
         * Searches depth-first in child order and returns the first Toolbar found, or null if
         * there is none.
         */
        private fun findToolbar(viewGroup: ViewGroup): Toolbar? {
            val childCount = viewGroup.childCount
            var toolbar: Toolbar? = null

            for (i in 0 until childCount) {
                if (toolbar != null) break
                val child = viewGroup.getChildAt(i)
                when (child) {
                    is Toolbar -> toolbar = child
                    is ViewGroup -> toolbar = findToolbar(child)
                }
            }
            return toolbar
        }
    }
}
