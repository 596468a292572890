/*
 * Binds an RPSimpleGridItemVM to a card with one title view, so the tile's text, text colour and
 * card colour follow the view model, and a tap on the card calls onItemSelected. Each change is
 * recorded as a bit in mDirtyFlags. setViewModel sets 0x1, observed darkModeEnabled or title
 * changes set 0x2 or 0x4, and invalidateAll sets 0x8. executeBindings later takes and clears those
 * bits and writes only the view properties that depend on them.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * A category tile of the categories page: its name on a card. Tapping it opens the category.
 */
public class CategoryGridItemBindingImpl extends CategoryGridItemBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback192;
    // Inverse Binding Event Handlers

    public CategoryGridItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots come back from the layout: bindings[0] is the root frame layout, [1] the
        // card and [2] the title, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CategoryGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
            );
        // Clearing the binding tags frees the views' tags once mapping is done; setRootTag then
        // ties this binding to the root view.
        this.cardView.setTag(null);
        this.frameLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback192 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment of 0x8 is enough because 0x8 lies inside the 0xb, 0xd and 0xf
                // masks, so the next pass rebinds the title, the colours and the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPSimpleGridItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPSimpleGridItemVM ViewModel) {
        // Moves the change listener from the old view model to the new one as local field 0, which
        // matches the count of 1 passed to super; a null view model only drops the old listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPSimpleGridItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPSimpleGridItemVM ViewModel, int fieldId) {
        // BR._all means any property may have changed, so it raises 0x1, which rebinds both title
        // and colours. Returning true makes the base class schedule a rebind; any other fieldId
        // returns false and nothing is redrawn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.darkModeEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that lands during this
            // pass sets fresh bits and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.view.RPSimpleGridItemVM viewModel = mViewModel;
        boolean viewModelDarkModeEnabled = false;
        java.lang.String viewModelTitle = null;
        int viewModelDarkModeEnabledTitleColor = 0;
        int viewModelDarkModeEnabledCardColor = 0;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xb is 0x8|0x2|0x1, covering a full invalidate, a new view model or a dark-mode
                // change. For example, if only the title changed the flags are 0x4: 0x4&0xb is 0,
                // so the colours are kept, and 0x4&0xd is 0x4, so only the text is rewritten.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.darkModeEnabled
                            viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                }
                // With a null view model, dark mode stays false and the light scheme is used. Dark
                // mode gives white text on a grey_3a card; otherwise the text is grey_3a on a
                // grey_f1 card.
                if ((dirtyFlags & 0xbL) != 0) {

                        // read ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), android.R.color.white)) : (getColorFromResource(getRoot(), R.color.grey_3a)))
                        viewModelDarkModeEnabledTitleColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), android.R.color.white)) : (getColorFromResource(getRoot(), R.color.grey_3a)));
                }
                if ((dirtyFlags & 0xbL) != 0) {

                        // read ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), R.color.grey_3a)) : (getColorFromResource(getRoot(), R.color.grey_f1)))
                        viewModelDarkModeEnabledCardColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), R.color.grey_3a)) : (getColorFromResource(getRoot(), R.color.grey_f1)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.titleView.setTextColor(viewModelDarkModeEnabledTitleColor);
            this.cardView.setCardBackgroundColor(viewModelDarkModeEnabledCardColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on the 0x8 pass because it reads mViewModel at click
            // time, so swapping the view model needs no new listener.
            this.cardView.setOnClickListener(mCallback192);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.eldavan.base.viewmodel.view.RPSimpleGridItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The view model is read once into a local, so the null check and the call see the same
        // object; a tap with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.darkModeEnabled
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): null
    flag mapping end*/
}
