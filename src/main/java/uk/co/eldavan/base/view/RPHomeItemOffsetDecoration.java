/*
 * Reads one pixel size at construction and applies it to all four sides of each item, so
 * neighbouring items end up separated by twice that size.
 */
package uk.co.eldavan.base.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same space, a dimension resource, round every item of a home list.
 */
public class RPHomeItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private final int itemOffset;

    public RPHomeItemOffsetDecoration(Context context, int itemOffsetId) {
        // itemOffsetId must name a dimension; the size is rounded to whole pixels once and kept.
        itemOffset = context.getResources().getDimensionPixelSize(itemOffsetId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites whatever the superclass call put in outRect.
        outRect.set(itemOffset, itemOffset, itemOffset, itemOffset);
    }
}
