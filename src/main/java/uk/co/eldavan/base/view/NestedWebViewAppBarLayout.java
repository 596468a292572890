/*
 * Lets an app bar react to a NestedWebView scrolling beneath it. Before each nested scroll, the
 * behavior finds and caches the first Toolbar inside the app bar. It then compares the scrolling
 * view's top edge on screen with the toolbar's bottom edge and tells the web view whether it has
 * reached the toolbar, passing on the scroll delta. Normal app bar scrolling runs afterwards.
 */
package uk.co.eldavan.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

@CoordinatorLayout.DefaultBehavior(NestedWebViewAppBarLayout.Behavior.class)
public class NestedWebViewAppBarLayout extends AppBarLayout {

    public NestedWebViewAppBarLayout(Context context) {
        super(context);
    }

    public NestedWebViewAppBarLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public static class Behavior extends AppBarLayout.Behavior {

        private Toolbar toolbar;

        @Override
        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, final AppBarLayout child,
                                      @NonNull View target, int dx, int dy, int[] consumed, int type) {

            // The toolbar is looked up once and cached. Without one the event never reaches super,
            // so the app bar takes no part in this pre-scroll.
            if (toolbar == null) {
                toolbar = findToolbar(child);
                // If there is still no reference to the toolbar, we return.
                if (toolbar == null) {
                    return;
                }
            }

            int[] location = new int[2];
            toolbar.getLocationOnScreen(location);

            int[] targetLocation = new int[2];
            target.getLocationOnScreen(targetLocation);

            int toolbarBottom = location[1] + toolbar.getHeight();

            int[] appBarLocation = new int[2];
            // Despite its name, appBarTop holds the scrolling target's top on screen.
            int appBarTop = targetLocation[1];
            child.getLocationOnScreen(appBarLocation);

            // The target must be a NestedWebView; any other nested scrolling child throws here.
            NestedWebView myScrollingWebView = (NestedWebView) target;
            if (appBarTop <= toolbarBottom) {
                myScrollingWebView.onChangeCollapseToolbar(true, dy);
            } else {
                myScrollingWebView.onChangeCollapseToolbar(false, dy);
            }

            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }

        @Nullable
        protected Toolbar findToolbar(ViewGroup viewGroup) {
            // Depth-first search in child order: it returns the first Toolbar met, searching
            // inside each ViewGroup before that group's later siblings, or null if there is none.
            for (int idx = 0; idx < viewGroup.getChildCount(); idx++) {
                View child = viewGroup.getChildAt(idx);
                if (child instanceof Toolbar) {
                    return (Toolbar) child;
                } else if (child instanceof ViewGroup) {
                    Toolbar found = findToolbar((ViewGroup) child);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }
}
