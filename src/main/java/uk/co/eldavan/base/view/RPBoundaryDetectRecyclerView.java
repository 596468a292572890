/*
 * A RecyclerView that, each time scrolling settles, reports to an optional bound listener whether
 * the content sits near its top or near its bottom. Nearness is measured against a pixel threshold
 * read once from layout attributes. When the first child holds a nested view of this same type
 * with the id recyclerView, the idle event goes to that nested view's listener instead. The nested
 * view then reports with its own range, threshold and listener, and with this outer view as the
 * view that scrolled.
 */
package uk.co.eldavan.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.eldavan.base.R;

public class RPBoundaryDetectRecyclerView extends RecyclerView {

    /**
     * Distance in pixels from either end within which the position still counts as at that end; it
     * stays 0 when the view is built without attributes.
     */
    private long boundaryThreshold;
    /**
     * Receives boundary results; while null, handleNewScroll still runs but reports nothing.
     */
    private OnRPScrollListener onRPScrollListener;

    /**
     * Registered on this view in init; public so that an outer view of this type can forward idle
     * events to it.
     */
    public OnScrollListener onScrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only settled scrolls are reported; the dragging and settling states pass through
            // untouched.
            if (newState == SCROLL_STATE_IDLE) {

                View firstChild = RPBoundaryDetectRecyclerView.this.getChildAt(0);

                // With no child attached, nothing is reported at all.
                if (firstChild != null) {
                    // Only the first attached child is searched, so a nested list in a later child
                    // is not found.
                    RPBoundaryDetectRecyclerView innerRecycler = firstChild.findViewById(R.id.recyclerView);

                    if (innerRecycler != null) {
                        // Hands over this view as the scrolled one, so the nested instance takes
                        // offset and extent from here; that instance repeats the same lookup in
                        // its own first child before reporting.
                        innerRecycler.onScrollListener.onScrollStateChanged(RPBoundaryDetectRecyclerView.this, newState);
                    } else {
                        handleNewScroll(recyclerView);
                    }
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    public RPBoundaryDetectRecyclerView(Context context) {
        super(context);
        init(null);
    }

    public RPBoundaryDetectRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RPBoundaryDetectRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Added before attributes are read and in every constructor, so views built in code also
        // report, with a threshold of 0.
        addOnScrollListener(onScrollListener);
        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.RPBoundaryDetectRecyclerView, 0, 0);
            // The dimension is converted to whole pixels, and 0 is used when the attribute is
            // absent.
            boundaryThreshold = attributes.getDimensionPixelSize(R.styleable.RPBoundaryDetectRecyclerView_boundaryThreshold, 0);
            attributes.recycle();
        }
    }

    /**
     * Optional binding attribute, so layouts may leave it out.
     */
    @BindingAdapter(requireAll = false, value = "onRPScrollListener")
    public static void setRPScrollListener(RPBoundaryDetectRecyclerView recyclerView, OnRPScrollListener listener) {
        recyclerView.setRPOnScrollListener(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event){
        return super.onInterceptTouchEvent(event);
    }

    private void setRPOnScrollListener(OnRPScrollListener onRPScrollListener){
        this.onRPScrollListener = onRPScrollListener;
    }

    private void handleNewScroll(RecyclerView scrolledView) {
        if(scrolledView == null){
            return;
        }

        // Starts as top, so any offset within the threshold that is not also near the bottom
        // reports atTop.
        boolean boundaryTop = true, boundaryBottom = false;
        int topScroll = scrolledView.computeVerticalScrollOffset();

        // Bottom wins over top. Example with threshold 50: range 1000, extent 200 and offset 750
        // gives 0, so atBottom; offset 30 gives atTop. Range comes from this view, offset and
        // extent from the view that scrolled.
        if(computeVerticalScrollRange() - scrolledView.computeVerticalScrollExtent() - boundaryThreshold - topScroll <= 0){
            boundaryBottom = true;
            boundaryTop = false;
        } else if (topScroll > boundaryThreshold) {
            // Example with threshold 50, range 1000, extent 200 and offset 100: 1000 - 200 - 50 -
            // 100 = 650 is above 0 and 100 is above 50, so both flags end false.
            boundaryTop = false;
        }

        if (onRPScrollListener != null) {
            onRPScrollListener.onScroll(boundaryTop, boundaryBottom);
        }
    }

    /**
     * Lets layouts set setHasFixedSize from a binding expression; the Boolean is unboxed on the
     * way.
     */
    @BindingAdapter(requireAll = false, value = "isFixedSize")
    public static void setIsFixedSize(RPBoundaryDetectRecyclerView recyclerView, Boolean isFixedSize) {
        recyclerView.setHasFixedSize(isFixedSize);
    }

    /**
     * Filled by handleNewScroll: at most one flag is true, and both are false in the middle of the
     * content.
     */
    public interface OnRPScrollListener {
        void onScroll(boolean atTop, boolean atBottom);
    }
}
