package uk.co.eldavan.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.databinding.BindingAdapter;

/**
 * Layout that passes the touches it receives on to another view, so that swiping on it scrolls
 * e.g. the carousel beside it. A tap stays a click on the layout itself; once the finger has moved
 * sideways by more than the touch slop, the gesture belongs to the other view only.
 */
public class RPTouchForwardingLinearLayout extends LinearLayout {

    private final int touchSlop;
    private View viewToForwardTo;
    private float downX;
    private boolean dragging;

    public RPTouchForwardingLinearLayout(Context context) {
        this(context, null);
    }

    public RPTouchForwardingLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RPTouchForwardingLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @BindingAdapter(value = {"viewToForwardTo"})
    public static void setViewToForwardTo(RPTouchForwardingLinearLayout layout, View viewToForwardTo) {
        layout.viewToForwardTo = viewToForwardTo;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewToForwardTo == null) {
            return super.onTouchEvent(event);
        }
        forward(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    final MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                break;
        }
        if (!dragging) {
            super.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Hands the touch to the target view, moved into the target's coordinates.
     */
    private void forward(MotionEvent event) {
        final int[] location = new int[2];
        final int[] targetLocation = new int[2];
        getLocationOnScreen(location);
        viewToForwardTo.getLocationOnScreen(targetLocation);
        final MotionEvent forwarded = MotionEvent.obtain(event);
        forwarded.offsetLocation(location[0] - targetLocation[0], location[1] - targetLocation[1]);
        viewToForwardTo.dispatchTouchEvent(forwarded);
        forwarded.recycle();
    }
}
