package uk.co.eldavan.base.view.crv;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps the carousel so that one item rests in its centre. It attaches itself to the given list.
 */
public class CircularSnapHelper extends LinearSnapHelper {

    private final LinearLayoutManager layoutManager;
    private final RecyclerView recyclerView;

    public CircularSnapHelper(LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
        attachToRecyclerView(recyclerView);
    }

    /**
     * Puts the item at the given adapter position in the centre of the list.
     */
    public void scrollToPosition(int position) {
        final int itemWidth = recyclerView.getChildCount() > 0 ? recyclerView.getChildAt(0).getWidth() : 0;
        layoutManager.scrollToPositionWithOffset(position, (recyclerView.getWidth() - itemWidth) / 2);
    }
}
