package uk.co.eldavan.base.view.crv;

import android.view.View;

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
    public void scrollToPosition(final int position) {
        layoutManager.scrollToPosition(position);
        // Once the item is laid out, it is moved by the distance the snap would move it.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                final View view = layoutManager.findViewByPosition(position);
                if (view == null) {
                    return;
                }
                final int[] distance = calculateDistanceToFinalSnap(layoutManager, view);
                recyclerView.scrollBy(distance[0], distance[1]);
            }
        });
    }
}
