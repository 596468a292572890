/*
 * A vertical grid list whose column count comes either from a fixed number or from the screen
 * width divided by a column width. Values come from XML attributes at construction or from the
 * static setters. Each measure pass reapplies them through setGridSpan, which creates one
 * GridLayoutManager on first use and after that only changes its span count.
 */
package uk.co.eldavan.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * RecyclerView that calculates the span count either from a fixed number of columns
 * or from the available width and a column width. Cannot be used with a horizontal
 * scrolling direction.
 *
 * For xml
 * <uk.co.eldavan.base.view.RPAutoFitRecyclerView
 * android:id="@+id/autofit_recycler"
 * ...
 * android:columnWidth="@dimen/dp_80"
 *
 * The column width can also be specified programmatically to override XML values:
 *
 * int minColumnWidthInPixels;
 * RPAutoFitRecyclerView.setColumnWidth(autoFitRecyclerView, minColumnWidthInPixels);
 */
public class RPAutoFitRecyclerView extends RPVerticalRecyclerView {
    private GridLayoutManager manager;
    private int columnWidth;
    private Integer numColumns;

    public RPAutoFitRecyclerView(final Context context) {
        super(context);
        init(context, null);
    }

    public RPAutoFitRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RPAutoFitRecyclerView(final Context context,
                              final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(final Context context, final AttributeSet attrs) {
        if (attrs != null) {
            int[] attrsArray = {
                    android.R.attr.columnWidth,
                    android.R.attr.numColumns
            };
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            // Missing attributes read as -1, which fails both checks in onMeasure. With no attrs
            // at all, columnWidth stays 0 and numColumns null, with the same effect.
            columnWidth = array.getDimensionPixelSize(0, -1);
            numColumns = array.getInteger(1,-1);
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(final int widthSpec, final int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        // This runs after super's measure on every pass, so values stored by the setters take
        // effect on the next measure.
        if (columnWidth > 0 || (numColumns != null && numColumns >= 0)) {
            setGridSpan();
        }
    }

    private void setGridSpan() {
        // A non-negative column count wins over columnWidth, and 0 is treated as a single column.
        if (numColumns != null && numColumns >= 0) {
            int spanCount = (numColumns == 0) ? 1 : numColumns;
            if (manager == null) {
                manager = new GridLayoutManager(getContext(), spanCount, GridLayoutManager.VERTICAL, false);
                setLayoutManager(manager);
            } else {
                manager.setSpanCount(spanCount);
            }
            return;
        }
        // Uses the display width, not this view's measured width, minus the horizontal padding.
        float width = getResources().getDisplayMetrics().widthPixels - getPaddingEnd()
                - getPaddingStart();

        int spanCount = 1;
        if (columnWidth > 0) {
            // Each column is given twice columnWidth. For example, a 1080px display with 40px
            // padding on each side leaves 1000; a 200px columnWidth gives 1000 / 400 = 2.5, cut to
            // 2 spans.
            spanCount = (int) Math.max(1, width / (columnWidth * 2));
        }
        if (manager == null) {
            manager = new GridLayoutManager(getContext(), spanCount, GridLayoutManager.VERTICAL, false);
            setLayoutManager(manager);
        } else {
            manager.setSpanCount(spanCount);
        }
    }

    /**
     * Sets the left and right padding in pixels and the number of columns,
     * then recalculates the span count.
     */
    public static void setColumnWidth(final RPAutoFitRecyclerView rpAutofitRecyclerView,
                              final float leftPadding,
                              final float rightPadding,
                              final Integer numColumns) {
        // Despite its name this leaves columnWidth unchanged: it applies the padding and the
        // column count, then recomputes the spans at once. A null count falls back to the width
        // rule.
        rpAutofitRecyclerView.setPadding(Math.round(leftPadding),
                rpAutofitRecyclerView.getPaddingTop(),
                Math.round(rightPadding),
                rpAutofitRecyclerView.getPaddingBottom());
        rpAutofitRecyclerView.numColumns = numColumns;
        rpAutofitRecyclerView.setGridSpan();
    }

    public static void setColumnWidth(final RPAutoFitRecyclerView view, final float desiredColumnWidth) {
        // Only stores the value; spans change on the next measure, and a numColumns of zero or
        // more still takes precedence.
        view.columnWidth = Math.round(desiredColumnWidth);
    }

    public static void setNumColumns(final RPAutoFitRecyclerView view, final int numColumns) {
        // A negative count hands control back to the columnWidth rule at the next measure.
        view.numColumns = numColumns;
    }
}
