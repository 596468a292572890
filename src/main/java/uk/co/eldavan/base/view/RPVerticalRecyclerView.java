/*
 * Decides in onInterceptTouchEvent whether to take a drag from its children by comparing each move
 * with the point where the finger went down. Moves it declines stay with the child, and everything
 * else goes through RecyclerView's usual interception.
 */
package uk.co.eldavan.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertically scrolling list that only takes over drags that are more vertical than horizontal, so
 * horizontal rows inside it keep their sideways swipes.
 */
public class RPVerticalRecyclerView extends RecyclerView {

    private final int touchSlop;
    private float downX;
    private float downY;

    public RPVerticalRecyclerView(Context context) {
        this(context, null);
    }

    public RPVerticalRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RPVerticalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Scaled system slop: the sideways travel a move must exceed before it counts as a
        // horizontal drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded on every down, so each gesture is measured from its own starting point.
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float dx = Math.abs(event.getX() - downX);
                final float dy = Math.abs(event.getY() - downY);
                // Example: with a 16 px slop, a move of 30 px across and 10 px down returns false
                // and the child keeps it, while 10 across and 30 down reaches super, which may
                // start a scroll. Declining only affects this event; each later move is checked
                // again.
                if (dx > touchSlop && dx > dy) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Tells the list whether item changes leave its own size unchanged.
     */
    @BindingAdapter(requireAll = false, value = "isFixedSize")
    public static void setIsFixedSize(RPVerticalRecyclerView recyclerView, Boolean isFixedSize) {
        recyclerView.setHasFixedSize(isFixedSize);
    }
}
