package uk.co.eldavan.base.view.crv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Carousel list whose children are reshaped by a CircularHorizontalMode after every layout and
 * scroll. When it loops, a newly set adapter starts at its middle position, so there are items to
 * either side.
 */
public class CircleRecyclerView extends RecyclerView {

    private CircularHorizontalMode viewMode;
    private boolean needLoop = true;

    public CircleRecyclerView(Context context) {
        super(context);
    }

    public CircleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setViewMode(CircularHorizontalMode viewMode) {
        this.viewMode = viewMode;
        requestLayout();
    }

    public void setNeedLoop(boolean needLoop) {
        this.needLoop = needLoop;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (needLoop && adapter != null && adapter.getItemCount() > 0) {
            scrollToPosition(adapter.getItemCount() / 2);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyViewMode();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyViewMode();
    }

    private void applyViewMode() {
        if (viewMode == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            viewMode.applyToView(getChildAt(i), this);
        }
    }
}
