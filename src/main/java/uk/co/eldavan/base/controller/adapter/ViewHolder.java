package uk.co.eldavan.base.controller.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row bound to a view model of type VM. setViewModel binds the row on each bind, and
 * cleanUp releases that view model when the row is recycled.
 */
public abstract class ViewHolder<VM> extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setViewModel(VM viewModel);

    public abstract void cleanUp();
}
