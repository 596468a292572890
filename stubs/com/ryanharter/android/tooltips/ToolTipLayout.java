// Stand-in for the ryanharter android-tooltips library, which no registry serves: the layout that
// shows tips, each one's content view placed beside its anchor with a pointer towards it.
package com.ryanharter.android.tooltips;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout, laid over the screen it belongs to, that shows {@link ToolTip}s: each tip's content view
 * is put on the side of its anchor that the tip's gravity names, on a bubble of the tip's colour,
 * with a pointer of the tip's pointer size towards the anchor.
 */
public class ToolTipLayout extends RelativeLayout {

    private static final long ANIMATION_DURATION_MS = 200;

    private final List<ToolTip> toolTips = new ArrayList<>();
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path pointer = new Path();

    public ToolTipLayout(Context context) {
        super(context);
    }

    public ToolTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows tip.
     *
     * @param animate true to fade the tip in
     */
    public void addTooltip(ToolTip tip, boolean animate) {
        toolTips.add(tip);
        View content = tip.contentView;
        addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (animate) {
            content.setAlpha(0f);
            content.animate().alpha(1f).setDuration(ANIMATION_DURATION_MS);
        }
    }

    /**
     * Removes every tip shown.
     *
     * @param animate true to fade the tips out
     */
    public void dismiss(boolean animate) {
        for (ToolTip tip : toolTips) {
            final View content = tip.contentView;
            if (animate) {
                content.animate().alpha(0f).setDuration(ANIMATION_DURATION_MS).withEndAction(() -> removeView(content));
            } else {
                removeView(content);
            }
        }
        toolTips.clear();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (ToolTip tip : toolTips) {
            View content = tip.contentView;
            Rect anchor = anchorRect(tip);
            int w = content.getMeasuredWidth();
            int h = content.getMeasuredHeight();
            int left;
            int top;
            int vertical = tip.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            if (vertical == Gravity.TOP || vertical == Gravity.BOTTOM) {
                left = anchor.centerX() - w / 2;
                top = vertical == Gravity.TOP ? anchor.top - tip.pointerSize - h : anchor.bottom + tip.pointerSize;
            } else {
                int horizontal = Gravity.getAbsoluteGravity(tip.gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
                left = horizontal == Gravity.LEFT ? anchor.left - tip.pointerSize - w : anchor.right + tip.pointerSize;
                top = anchor.centerY() - h / 2;
            }
            // Kept inside the layout so a tip beside an edge stays whole.
            left = Math.max(0, Math.min(left, getWidth() - w));
            top = Math.max(0, Math.min(top, getHeight() - h));
            content.layout(left, top, left + w, top + h);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Bubbles and pointers first, so the content views are drawn on them.
        for (ToolTip tip : toolTips) {
            View content = tip.contentView;
            Rect anchor = anchorRect(tip);
            bubblePaint.setColor(tip.color);
            bubblePaint.setAlpha(Math.round(content.getAlpha() * 255));
            canvas.drawRect(content.getLeft(), content.getTop(), content.getRight(), content.getBottom(), bubblePaint);

            int size = tip.pointerSize;
            pointer.reset();
            if (content.getTop() >= anchor.bottom) {
                pointer.moveTo(anchor.centerX(), content.getTop() - size);
                pointer.lineTo(anchor.centerX() - size, content.getTop());
                pointer.lineTo(anchor.centerX() + size, content.getTop());
            } else if (content.getBottom() <= anchor.top) {
                pointer.moveTo(anchor.centerX(), content.getBottom() + size);
                pointer.lineTo(anchor.centerX() - size, content.getBottom());
                pointer.lineTo(anchor.centerX() + size, content.getBottom());
            } else if (content.getRight() <= anchor.left) {
                pointer.moveTo(content.getRight() + size, anchor.centerY());
                pointer.lineTo(content.getRight(), anchor.centerY() - size);
                pointer.lineTo(content.getRight(), anchor.centerY() + size);
            } else {
                pointer.moveTo(content.getLeft() - size, anchor.centerY());
                pointer.lineTo(content.getLeft(), anchor.centerY() - size);
                pointer.lineTo(content.getLeft(), anchor.centerY() + size);
            }
            pointer.close();
            canvas.drawPath(pointer, bubblePaint);
        }
        super.dispatchDraw(canvas);
    }

    /** @return the bounds of tip's anchor, in this layout's coordinates */
    private Rect anchorRect(ToolTip tip) {
        int[] anchorLocation = new int[2];
        int[] location = new int[2];
        tip.anchorView.getLocationInWindow(anchorLocation);
        getLocationInWindow(location);
        int left = anchorLocation[0] - location[0];
        int top = anchorLocation[1] - location[1];
        return new Rect(left, top, left + tip.anchorView.getWidth(), top + tip.anchorView.getHeight());
    }
}
