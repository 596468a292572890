/*
 * Shows a list of strings as grid cells, capped at a fixed count, using one of two inflated
 * layouts chosen once for the whole adapter. onCreateViewHolder, bind and onViewRecycled all
 * branch on the same final layoutType, so the holder class each one creates or casts to always
 * agrees. Each bind builds a fresh RPSimpleGridItemVM from the item, the section type and the
 * listener. Recycling calls cleanUp on that view model, and the adapter's cleanUp drops the
 * listener, so any later bind passes a null listener.
 */
package uk.co.eldavan.base.controller.adapter.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.adapter.RPGenericGridItemAdapter;
import uk.co.eldavan.base.databinding.CategoryGridItemInverseBinding;
import uk.co.eldavan.base.databinding.CategoryGridItemInverseFixedGridBinding;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.utils.RPDataBindingComponent;
import uk.co.eldavan.base.viewmodel.view.RPSimpleGridItemVM;

/** Adapter that displays category names as grid items in a {@link
 * androidx.recyclerview.widget.RecyclerView}, using either a fixed or a regular grid item layout
 * and showing at most a given number of items.
 * */
public class RPHomeShowsCategoriesAdapter extends RPGenericGridItemAdapter<String, RecyclerView.ViewHolder> {

    /**
     * Not final because cleanUp clears it; view models built after that receive null.
     */
    private RPSimpleGridItemVM.OnItemSelectedListener listener;
    /**
     * Fixed at construction and read by every create, bind and recycle call to pick the holder
     * class.
     */
    private final RPSection.LayoutType layoutType;
    private final int numberOfItemsToDisplay;

    public RPHomeShowsCategoriesAdapter(List<String> listItems, RPSection.SectionType sectionType, RPSection.LayoutType layoutType, RPSimpleGridItemVM.OnItemSelectedListener listener, int numberOfItemsToDisplay) {
        super(listItems, sectionType);
        this.listener=listener;
        this.layoutType = layoutType;
        this.numberOfItemsToDisplay = numberOfItemsToDisplay;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RPDataBindingComponent dataBindingComponent = RPDataBindingComponent.getInstance
                (parent.getContext());
        // The viewType argument is ignored; the layout depends only on layoutType.
        if(layoutType == RPSection.LayoutType.GENERIC_ITEM_GRID_FIXED) {
            CategoryGridItemInverseFixedGridBinding fixedGridBinding = DataBindingUtil.inflate(
                    layoutInflater, R.layout.category_grid_item_inverse_fixed_grid, parent, false,
                    dataBindingComponent);
            return new FixedGridViewHolder(fixedGridBinding);
        } else {
            CategoryGridItemInverseBinding binding = DataBindingUtil.inflate(layoutInflater,
                    R.layout.category_grid_item_inverse, parent, false, dataBindingComponent);
            return new ViewHolder(binding);
        }
    }

    @Override
    public int getItemCount() {
        // Shows at most numberOfItemsToDisplay items, e.g. 10 strings with a limit of 6 gives 6,
        // and 4 strings with a limit of 6 gives 4; a null list gives 0.
        return simpleListItems!=null ? Math.min(simpleListItems.size(),numberOfItemsToDisplay) : 0;
    }

    @Override
    protected void bind(RecyclerView.ViewHolder holder, String item) {
        // A null item sets no view model, so the holder keeps whatever view model it was last
        // given.
        if(holder!=null && item!=null) {
            if(layoutType == RPSection.LayoutType.GENERIC_ITEM_GRID_FIXED) {
                ((FixedGridViewHolder)holder).binding.setViewModel(new RPSimpleGridItemVM(item, sectionType,listener));
            } else {
                ((ViewHolder) holder).binding.setViewModel(new RPSimpleGridItemVM(item, sectionType, listener));
            }
        }
    }

    @Override
    public void cleanUp() {
        listener=null;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The cast holds because onCreateViewHolder built this holder from the same layoutType.
        if(layoutType == RPSection.LayoutType.GENERIC_ITEM_GRID_FIXED) {
            ((FixedGridViewHolder) holder).cleanUp();
        } else {
            ((ViewHolder) holder).cleanUp();
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        public final CategoryGridItemInverseBinding binding;

        public ViewHolder(CategoryGridItemInverseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void cleanUp() {
            // The view model is null until the first bind that sets one, so cleanup is skipped for
            // holders that were never given one.
            if (binding.getViewModel() != null) {
                binding.getViewModel().cleanUp();
            }
        }

    }

    protected class FixedGridViewHolder extends RecyclerView.ViewHolder {
        public final CategoryGridItemInverseFixedGridBinding binding;

        public FixedGridViewHolder(CategoryGridItemInverseFixedGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void cleanUp() {
            if (binding.getViewModel() != null) {
                binding.getViewModel().cleanUp();
            }
        }

    }

}
