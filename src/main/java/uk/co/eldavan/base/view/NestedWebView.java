/*
 * Turns raw touch moves into nested-scroll calls. Each move first offers its vertical delta to the
 * nested-scrolling parent. The web view then gets a copy of the event, shifted by how far this
 * view has moved in the window during the gesture. Any delta left over is reported back to the
 * parent. All nested-scrolling state lives in one NestedScrollingChildHelper. A gesture starts
 * nested scrolling on ACTION_DOWN and stops it on any action other than move.
 */
package uk.co.eldavan.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * Web view that takes part in nested scrolling, so that a collapsing app bar above it
 * (NestedWebViewAppBarLayout) moves first. Until the toolbar has collapsed, the page is held at
 * its top while the user scrolls up.
 */
public class NestedWebView extends WebView implements NestedScrollingChild {

    /**
     * Holds the nested-scrolling parent and the enabled flag; every NestedScrollingChild override
     * below delegates to it.
     */
    private final NestedScrollingChildHelper childHelper = new NestedScrollingChildHelper(this);
    /**
     * Scratch arrays reused on every move, index 1 holding the vertical value: what the parent
     * consumed, and how far this view moved in the window.
     */
    private final int[] scrollConsumed = new int[2];
    private final int[] scrollOffset = new int[2];
    /**
     * Y of the previous event, corrected by any window shift so the next delta measures only
     * finger movement.
     */
    private int lastY;
    /**
     * Total vertical shift of this view in the window since the last ACTION_DOWN.
     */
    private int nestedOffsetY;

    public NestedWebView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }

    /**
     * Called by the app bar's behaviour before it scrolls: collapsed tells whether this view's top
     * has reached the toolbar's bottom, dy is the pending scroll. While the toolbar is not
     * collapsed, an upward scroll (dy > 0) keeps the page at its top.
     */
    public void onChangeCollapseToolbar(boolean collapsed, int dy) {
        // scrollTo keeps the current horizontal scroll and only resets the vertical one.
        if (!collapsed && dy > 0) {
            scrollTo(getScrollX(), 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Works on a copy, so the offsets never alter the caller's event; the copy is recycled
        // before returning.
        final MotionEvent trackedEvent = MotionEvent.obtain(event);
        final int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        final int eventY = (int) event.getY();
        // Shifting by the accumulated offset gives the web view coordinates as if this view had
        // not moved, so its own scroll tracking stays steady.
        trackedEvent.offsetLocation(0, nestedOffsetY);
        boolean handled;
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up; for example, lastY 500 and eventY 470 give
                // 30.
                int deltaY = lastY - eventY;
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    // If the parent takes 20 of that 30, only 10 is left as unconsumed.
                    deltaY -= scrollConsumed[1];
                    lastY = eventY - scrollOffset[1];
                    trackedEvent.offsetLocation(0, -scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                } else {
                    lastY = eventY;
                }
                handled = super.onTouchEvent(trackedEvent);
                // Reports the remaining delta as unconsumed; if the view moved again, the same
                // correction is applied to the event copy, the total and lastY.
                if (dispatchNestedScroll(0, scrollOffset[1], 0, deltaY, scrollOffset)) {
                    trackedEvent.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                    lastY -= scrollOffset[1];
                }
                break;
            case MotionEvent.ACTION_DOWN:
                handled = super.onTouchEvent(trackedEvent);
                lastY = eventY;
                // The web view sees the down event before the vertical nested scroll starts.
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            default:
                handled = super.onTouchEvent(trackedEvent);
                // Up, cancel and pointer actions all end the nested scroll.
                stopNestedScroll();
                break;
        }
        trackedEvent.recycle();
        return handled;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // This and the overrides below only forward to the helper, so its enabled flag decides
        // whether any dispatch reaches a parent.
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
