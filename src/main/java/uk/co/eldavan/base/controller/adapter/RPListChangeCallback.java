package uk.co.eldavan.base.controller.adapter;

import android.os.Handler;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes the changes of an observable list on to the adapter that shows it. Lists can change on
 * any thread (feeds fill them in the background), so each notification is posted to the handler
 * (the main looper); with no handler it is made at once. While the callback is not enabled the
 * adapter is not told.
 */
public class RPListChangeCallback extends ObservableList.OnListChangedCallback {

    protected Handler handler;
    protected RecyclerView.Adapter adapter;
    protected boolean callbackEnabled;

    public RPListChangeCallback(Handler handler, RecyclerView.Adapter adapter, boolean callbackEnabled) {
        this.handler = handler;
        this.adapter = adapter;
        this.callbackEnabled = callbackEnabled;
    }

    @Override
    public void onChanged(ObservableList sender) {
        post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemRangeChanged(ObservableList sender, final int positionStart, final int itemCount) {
        post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemRangeChanged(positionStart, itemCount);
            }
        });
    }

    @Override
    public void onItemRangeInserted(ObservableList sender, final int positionStart, final int itemCount) {
        post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemRangeInserted(positionStart, itemCount);
            }
        });
    }

    @Override
    public void onItemRangeMoved(ObservableList sender, final int fromPosition, final int toPosition, final int itemCount) {
        post(new Runnable() {
            @Override
            public void run() {
                // RecyclerView moves one item at a time, so a moved range is redrawn as a whole.
                if (itemCount == 1) {
                    adapter.notifyItemMoved(fromPosition, toPosition);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onItemRangeRemoved(ObservableList sender, final int positionStart, final int itemCount) {
        post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemRangeRemoved(positionStart, itemCount);
            }
        });
    }

    /**
     * Runs the notification on the handler's thread. It is dropped when the callback is not
     * enabled, and also when cleanUp ran before a posted notification, since the adapter is then
     * gone.
     */
    protected void post(final Runnable notification) {
        if (!callbackEnabled || adapter == null) {
            return;
        }
        if (handler == null) {
            notification.run();
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    notification.run();
                }
            }
        });
    }

    /**
     * Releases the adapter and the handler; later changes are no longer passed on.
     */
    public void cleanUp() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        adapter = null;
    }
}
