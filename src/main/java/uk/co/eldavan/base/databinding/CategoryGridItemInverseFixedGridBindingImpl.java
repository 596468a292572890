/*
 * Binds a grid item's card and title to an RPSimpleGridItemVM. setViewModel and the view model's
 * property-change notifications set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock and refreshes only the views whose
 * inputs changed. The card background follows darkModeEnabled, the title text follows title, and a
 * click on the card is passed to the view model's onItemSelected.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

public class CategoryGridItemInverseFixedGridBindingImpl extends CategoryGridItemInverseFixedGridBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView titleView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener viewModelItemSelectedAndroidViewViewOnClickListener;

    /**
     * mapBindings collects the layout's three bound views into an array by index: root frame 0,
     * card 1 and title 2. The private constructor casts and stores them.
     */
    public CategoryGridItemInverseFixedGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CategoryGridItemInverseFixedGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local slots; slot 0 holds the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the layout used to mark this view for binding, once the view has been
        // found.
        this.frameLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.titleView = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        viewModelItemSelectedAndroidViewViewOnClickListener = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x8, which every mask in executeBindings includes, so the first pass fills all
        // views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone triggers every step: masks 0xd and
                // 0xb both contain it, and the click-listener step tests it directly.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any flagged change until executeBindings has consumed the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPSimpleGridItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPSimpleGridItemVM ViewModel) {
        // Moves the property-change subscription in slot 0 to the new model, or drops it for null,
        // so that later notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in both the title mask and the colour mask, so a new model refreshes
            // both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so every other id reports no change.
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPSimpleGridItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPSimpleGridItemVM ViewModel, int fieldId) {
        // BR._all means any property may have changed, so it is marked like a new model.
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
            // Taking and clearing the bits inside the lock keeps changes flagged during this pass
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        uk.co.eldavan.base.viewmodel.view.RPSimpleGridItemVM viewModel = mViewModel;
        boolean viewModelDarkModeEnabled = false;
        int viewModelDarkModeEnabledCardViewAndroidColorGrey88CardViewAndroidColorRpColor = 0;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd covers the model (0x1), title (0x4) and the first pass (0x8); with a null
                // model the title is set to null.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                }
                // 0xb covers the model (0x1), darkModeEnabled (0x2) and the first pass (0x8). With
                // a null model darkModeEnabled stays false, so the card gets rp_color.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.darkModeEnabled
                            viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                        }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(viewModelDarkModeEnabled) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                        // read viewModel.darkModeEnabled ? @color/grey_88 : @color/rp_color
                        viewModelDarkModeEnabledCardViewAndroidColorGrey88CardViewAndroidColorRpColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(cardView, R.color.grey_88)) : (getColorFromResource(cardView, R.color.rp_color)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            this.cardView.setOnClickListener(viewModelItemSelectedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // For example, darkModeEnabled turning true gives flags 0x2, which matches 0xb, so the
            // card alone is repainted grey_88 and the title is left untouched.
            this.cardView.setCardBackgroundColor(viewModelDarkModeEnabledCardViewAndroidColorGrey88CardViewAndroidColorRpColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onItemSelected()
        uk.co.eldavan.base.viewmodel.view.RPSimpleGridItemVM viewModel = mViewModel;



        // The model is copied to a local first so that a concurrent setViewModel cannot null it
        // between the check and the call; a click with no model does nothing.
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
        flag 4 (0x10L): viewModel.darkModeEnabled ? @color/grey_88 : @color/rp_color (false)
        flag 5 (0x20L): viewModel.darkModeEnabled ? @color/grey_88 : @color/rp_color (true)
    flag mapping end*/
    //end
}
