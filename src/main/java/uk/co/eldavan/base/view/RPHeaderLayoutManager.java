package uk.co.eldavan.base.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Layout manager of the header carousel. The carousel's snap helper centres its items.
 */
public class RPHeaderLayoutManager extends LinearLayoutManager {

    public RPHeaderLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
