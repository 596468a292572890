package fr.eldavan.android.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.utils.RPDataBindingComponent;

/**
 * Lists the items of an onboarding page (stations, shows, categories, place names) with one
 * data-binding item layout. Each row is bound to a view model that the page makes for its item,
 * and follows the page's view lifecycle (the rows observe live data).
 */
public class RPOnBoardingItemAdapter<T> extends RecyclerView.Adapter<RPOnBoardingItemAdapter.ItemViewHolder> {

    /**
     * Makes the view model a row binds for an item.
     */
    public interface ItemViewModelFactory<T> {
        Object createViewModel(T item);
    }

    private final LifecycleOwner lifecycleOwner;
    private final List<T> items;
    private final int itemLayoutId;
    private final ItemViewModelFactory<T> factory;
    private final RPDataBindingComponent dbComp;

    public RPOnBoardingItemAdapter(LifecycleOwner lifecycleOwner, List<T> items, int itemLayoutId, ItemViewModelFactory<T> factory) {
        this.lifecycleOwner = lifecycleOwner;
        this.items = items;
        this.itemLayoutId = itemLayoutId;
        this.factory = factory;
        this.dbComp = RPDataBindingComponent.getInstance(RPMainApplication.getInstance());
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), itemLayoutId, parent, false, dbComp);
        binding.setLifecycleOwner(lifecycleOwner);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.binding.setVariable(BR.viewModel, factory.createViewModel(items.get(position)));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
