package uk.co.eldavan.base.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Spaces the items of a header carousel so that, with one item snapped to the centre of the
 * screen, the item on each side of it is centred on the screen's edge and shows in part. Where
 * the screen is narrower than twice an item, the offsets are negative and the side items slip
 * under the edges of the centred one, as the carousel shrinks them.
 */
public class RPCarouselItemDecoration extends RecyclerView.ItemDecoration {

    private final int sideOffset;

    /**
     * @param screenWidth width of the screen, in pixels
     * @param itemWidth   width of a carousel item, in pixels
     * @param itemHeight  height of a carousel item, in pixels; the spacing is only horizontal
     * @param snapHelper  the helper that snaps an item to the centre; it centres on the spaced
     *                    item, which the equal offsets on both sides leave where it was
     */
    public RPCarouselItemDecoration(int screenWidth, float itemWidth, float itemHeight, SnapHelper snapHelper) {
        // Centre to centre is half the screen width: each side of an item gets half of what is
        // left of that beside the item.
        sideOffset = Math.round((screenWidth / 2f - itemWidth) / 2f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(sideOffset, 0, sideOffset, 0);
    }
}
