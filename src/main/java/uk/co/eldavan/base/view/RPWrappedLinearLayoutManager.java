package uk.co.eldavan.base.view;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical linear layout manager whose layout pass is wrapped: when the list changed under the
 * adapter before it was told (RecyclerView's "Inconsistency detected" IndexOutOfBoundsException),
 * the pass is logged and skipped instead of crashing; the next pass lays the list out again.
 */
public class RPWrappedLinearLayoutManager extends LinearLayoutManager {

    public RPWrappedLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w("RPWrappedLinearLayoutManager", e.getMessage());
        }
    }
}
