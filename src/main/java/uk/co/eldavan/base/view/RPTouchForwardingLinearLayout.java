package uk.co.eldavan.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.BindingAdapter;

/**
 * Layout that passes the touches it receives on to another view, e.g. so that swiping anywhere
 * on a header scrolls the carousel inside it.
 */
public class RPTouchForwardingLinearLayout extends LinearLayout {

    private View viewToForwardTo;

    public RPTouchForwardingLinearLayout(Context context) {
        super(context);
    }

    public RPTouchForwardingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RPTouchForwardingLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @BindingAdapter(value = {"viewToForwardTo"})
    public static void setViewToForwardTo(RPTouchForwardingLinearLayout layout, View viewToForwardTo) {
        layout.viewToForwardTo = viewToForwardTo;
    }

    /**
     * Hands the touch to the target view, moved into the target's coordinates. Without a target
     * the layout handles it itself.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewToForwardTo == null) {
            return super.onTouchEvent(event);
        }
        final int[] location = new int[2];
        final int[] targetLocation = new int[2];
        getLocationOnScreen(location);
        viewToForwardTo.getLocationOnScreen(targetLocation);
        final MotionEvent forwarded = MotionEvent.obtain(event);
        forwarded.offsetLocation(location[0] - targetLocation[0], location[1] - targetLocation[1]);
        final boolean handled = viewToForwardTo.dispatchTouchEvent(forwarded);
        forwarded.recycle();
        return handled;
    }
}
