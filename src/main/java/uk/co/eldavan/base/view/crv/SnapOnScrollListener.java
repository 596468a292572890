/*
 * Attached as a scroll listener to the list that the given SnapHelper serves. When a scroll
 * settles, it asks that helper which view it would snap to and turns the view into an adapter
 * position. It calls the listeners only when that position differs from the last one reported.
 */
package uk.co.eldavan.base.view.crv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches a snapping list and tells its listeners when the snapped item has changed, at the time
 * its Behavior names.
 */
public class SnapOnScrollListener extends RecyclerView.OnScrollListener {

    public enum Behavior {
        /** Once scrolling has stopped. */
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    private final SnapHelper snapHelper;
    private final Behavior behavior;
    private final List<OnSnapPositionChangeListener> listeners = new ArrayList<>();
    /**
     * Last position sent to listeners; it starts as NO_POSITION, so the first settled snap is
     * reported, even at position 0.
     */
    private int snapPosition = RecyclerView.NO_POSITION;

    public SnapOnScrollListener(SnapHelper snapHelper, Behavior behavior) {
        this.snapHelper = snapHelper;
        this.behavior = behavior;
    }

    public void addOnSnapPositionChangeListener(OnSnapPositionChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the idle state is acted on, so drags and flings in progress report nothing until
        // the list stops.
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyIfSnapPositionChanged(recyclerView);
        }
    }

    private void notifyIfSnapPositionChanged(RecyclerView recyclerView) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        final View snapView = snapHelper.findSnapView(layoutManager);
        // When the helper finds no snap view, e.g. in an empty list, nothing is reported and the
        // stored position stays as it was.
        if (snapView == null) {
            return;
        }
        final int position = layoutManager.getPosition(snapView);
        // Example: settling on 5 and then on 5 again after a small drag notifies once, and moving
        // to 6 notifies again; listeners are called in the order they were added.
        if (position != snapPosition) {
            snapPosition = position;
            for (OnSnapPositionChangeListener listener : listeners) {
                listener.onSnapPositionChange(position);
            }
        }
    }
}
