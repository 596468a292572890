package uk.co.eldavan.base.controller.adapter.playableitem.homeheader;

import android.os.Handler;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.eldavan.base.controller.adapter.RPListChangeCallback;
import uk.co.eldavan.base.view.crv.CircularSnapHelper;
import uk.co.eldavan.base.view.crv.OnSnapPositionChangeListener;

/**
 * List change callback of the header carousel. The carousel's positions wrap around its list, so
 * any change of the list redraws the whole carousel; it then stays on the position it was showing
 * (kept here as the snapped position changes) and both the carousel adapter and the snap listener
 * are told that position again, so the centred item and its labels follow the new list.
 */
public class RPHomeListChangeCallback extends RPListChangeCallback {

    private CircularSnapHelper circularSnapHelper;
    private OnSnapPositionChangeListener onSnapPositionChangeListener;
    private int currentPosition;

    public RPHomeListChangeCallback(Handler handler, RecyclerView.Adapter adapter, boolean sectionIsVisible, CircularSnapHelper circularSnapHelper, int firstVisibleItemPosition, OnSnapPositionChangeListener onSnapPositionChangeListener, ObservableField<Boolean> shouldResumePlayback) {
        super(handler, adapter, sectionIsVisible);
        this.circularSnapHelper = circularSnapHelper;
        this.currentPosition = firstVisibleItemPosition;
        this.onSnapPositionChangeListener = onSnapPositionChangeListener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public void onChanged(ObservableList sender) {
        refreshCarousel();
    }

    @Override
    public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
        refreshCarousel();
    }

    @Override
    public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
        refreshCarousel();
    }

    @Override
    public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
        refreshCarousel();
    }

    @Override
    public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
        refreshCarousel();
    }

    private void refreshCarousel() {
        post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                if (circularSnapHelper != null) {
                    circularSnapHelper.scrollToPosition(currentPosition);
                }
                if (adapter instanceof OnSnapPositionChangeListener) {
                    ((OnSnapPositionChangeListener) adapter).onSnapPositionChange(currentPosition);
                }
                if (onSnapPositionChangeListener != null) {
                    onSnapPositionChangeListener.onSnapPositionChange(currentPosition);
                }
            }
        });
    }

    @Override
    public void cleanUp() {
        super.cleanUp();
        circularSnapHelper = null;
        onSnapPositionChangeListener = null;
    }
}
