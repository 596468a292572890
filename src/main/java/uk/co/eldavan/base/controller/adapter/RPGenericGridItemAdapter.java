package uk.co.eldavan.base.controller.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.eldavan.base.model.section.RPSection;

/**
 * Base adapter for plain items (category names, letters...) laid out as grid cells. Subclasses
 * create the holders and bind one item to a holder in bind.
 */
public abstract class RPGenericGridItemAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements RPAdapter {

    protected List<T> simpleListItems;
    protected final RPSection.SectionType sectionType;

    public RPGenericGridItemAdapter(List<T> simpleListItems, RPSection.SectionType sectionType) {
        this.simpleListItems = simpleListItems;
        this.sectionType = sectionType;
    }

    /**
     * Shows item at position in the holder.
     */
    protected abstract void bind(VH holder, T item);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Positions past the end of the list leave the holder as it is.
        if (simpleListItems == null || position >= simpleListItems.size()) {
            return;
        }
        bind(holder, simpleListItems.get(position));
    }

    @Override
    public int getItemCount() {
        return simpleListItems != null ? simpleListItems.size() : 0;
    }
}
