// Stand-in for the futuremind recyclerviewfastscroll library, which no registry serves: a scroll
// handle beside a RecyclerView that follows its scrolling and, when dragged, scrolls it, showing the
// section title of the adapter (a SectionTitleProvider) in a bubble.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A fast-scroll handle for the RecyclerView given to {@link #setRecyclerView}. The handle is drawn
 * at the right edge, at the list's scroll position; dragging it scrolls the list to the same
 * proportion of its items.
 */
public class FastScroller extends View {

    private final float density = getResources().getDisplayMetrics().density;
    private final float handleWidth = 8 * density;
    private final float handleHeight = 48 * density;
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RecyclerView recyclerView;
    private boolean dragging;
    private float dragProportion;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        handlePaint.setColor(0xFF9E9E9E);
        bubblePaint.setColor(0xFF3F51B5);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param recyclerView the list this handle scrolls and follows
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                invalidate();
            }
        });
        invalidate();
    }

    /** @return how far the list is scrolled, from 0 (top) to 1 (bottom), or -1 when it fits */
    private float scrollProportion() {
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        if (range <= 0) return -1;
        return Math.min(1f, recyclerView.computeVerticalScrollOffset() / (float) range);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (recyclerView == null) return;
        float proportion = dragging ? dragProportion : scrollProportion();
        if (proportion < 0) return;

        float top = proportion * (getHeight() - handleHeight);
        canvas.drawRoundRect(new RectF(getWidth() - handleWidth, top, getWidth(), top + handleHeight),
                handleWidth / 2, handleWidth / 2, handlePaint);

        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (dragging && adapter instanceof SectionTitleProvider && adapter.getItemCount() > 0) {
            String title = ((SectionTitleProvider) adapter).getSectionTitle(targetPosition(adapter.getItemCount()));
            if (title != null) {
                float size = handleHeight;
                float right = getWidth() - 2 * handleWidth;
                RectF bubble = new RectF(right - size, top, right, top + size);
                canvas.drawRoundRect(bubble, size / 2, size / 2, bubblePaint);
                canvas.drawText(title, bubble.centerX(), bubble.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the strip of the handle takes touches; the rest go to the views beneath.
                if (event.getX() < getWidth() - 3 * handleWidth || scrollProportion() < 0) return false;
                dragging = true;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                scrollTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                scrollTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                invalidate();
                return true;
            default:
                return dragging;
        }
    }

    /** Moves the handle to y and scrolls the list to the item at the same proportion. */
    private void scrollTo(float y) {
        dragProportion = Math.max(0f, Math.min(1f, (y - handleHeight / 2) / (getHeight() - handleHeight)));
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            int position = targetPosition(adapter.getItemCount());
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
            } else {
                recyclerView.scrollToPosition(position);
            }
        }
        invalidate();
    }

    private int targetPosition(int itemCount) {
        return Math.round(dragProportion * (itemCount - 1));
    }
}
