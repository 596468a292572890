package uk.co.eldavan.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ryanharter.android.tooltips.ToolTip;
import com.ryanharter.android.tooltips.ToolTipLayout;

import uk.co.eldavan.base.model.tooltip.RPToolTip;

/**
 * Layer over a screen that shows one of the app's tooltips. The first touch anywhere while it is
 * shown, its button included, closes it; the touch still reaches the screen below.
 */
public class RPToolTipLayout extends ToolTipLayout {

    private RPToolTip shownToolTip;

    public RPToolTipLayout(Context context) {
        super(context);
    }

    public RPToolTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows toolTip, made for rpToolTip, fading it in when animate is true.
     */
    public void addTooltip(ToolTip toolTip, RPToolTip rpToolTip, boolean animate) {
        shownToolTip = rpToolTip;
        addTooltip(toolTip, animate);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (shownToolTip != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            shownToolTip = null;
            dismiss(true);
        }
        return super.dispatchTouchEvent(event);
    }
}
