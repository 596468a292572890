/*
 * Drives the devices screen from an RPFragmentVM and an RPWrappedLinearLayoutManager. It wires the
 * close icon to the model's close() and hands the layout manager to the recycler view. It maps
 * darkModeEnabled, topNotchInset, mediaRouterVisible, showDABIndicator and dabIndicatorText to
 * colours, padding, visibility and the indicator text. Setters and model notifications only set
 * bits in mDirtyFlags and request a rebind. executeBindings then recomputes just the values those
 * bits guard, applies them, and flushes the included indicator binding. The click listener and
 * static texts are bound only when bit 0x80, the full refresh, is set.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * The devices page: the toolbar and the list of devices the app can play on, which the fragment
 * fills with device rows.
 */
public class FragmentRpdevicesBindingImpl extends FragmentRpdevicesBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots. Slot 4, a LinearLayout, contains the
        // dab_service_indicator_layout include, which lands in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(4, 
            new String[] {"dab_service_indicator_layout"},
            new int[] {8},
            new int[] {uk.co.eldavan.base.R.layout.dab_service_indicator_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final DabServiceIndicatorLayoutBinding mboundView41;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView5;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback204;
    // Inverse Binding Event Handlers

    public FragmentRpdevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the nine-slot array that the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRpdevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the view model in slot 0; the layout manager is never observed.
        // Slots map as 1 search bar, 6 media route button, 7 recycler view and 2 toolbar, while
        // slots 0, 3, 4 and 5 are kept privately below.
        super(bindingComponent, root, 1
            , (uk.co.eldavan.base.view.ContentFrame) bindings[1]
            , (uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton) bindings[6]
            , (uk.co.eldavan.base.view.RPVerticalRecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.lytSearchBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (DabServiceIndicatorLayoutBinding) bindings[8];
        // Marks the indicator binding as contained by this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.mboundView41);
        this.mboundView5 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mediaRouterButton.setTag(null);
        this.recyclerView.setTag(null);
        this.toolBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback204 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first pass binds every view even if no variable has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x80. Every mask tested in executeBindings
                // includes 0x80, so this one bit refreshes every view, and the included indicator
                // is invalidated as well.
                mDirtyFlags = 0x80L;
        }
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included indicator also counts as pending work for this binding.
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((uk.co.eldavan.base.view.RPWrappedLinearLayoutManager) variable);
        }
        else {
            // Any id other than viewModel and layoutManager returns false, which tells the caller
            // the variable does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM ViewModel) {
        // Moves the property listener from the old model to the new one, or drops it for null, so
        // only notifications from the current model reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setLayoutManager(@Nullable uk.co.eldavan.base.view.RPWrappedLinearLayoutManager LayoutManager) {
        // Stored without registering a listener. Bit 0x2 is tested only by mask 0x82 and is
        // excluded from 0xfd, so a new layout manager never causes model values to be reread.
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed to the included indicator binding too, so both observe
        // with the same owner.
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM ViewModel, int fieldId) {
        // A whole-object notification sets 0x1, which every model-derived mask contains, so all
        // five model values are reread. A named property sets only its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.darkModeEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.topNotchInset) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.mediaRouterVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showDABIndicator) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.dabIndicatorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-pass sets new
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM viewModel = mViewModel;
        uk.co.eldavan.base.view.RPWrappedLinearLayoutManager layoutManager = mLayoutManager;
        boolean viewModelDarkModeEnabled = false;
        int viewModelTopNotchInset = 0;
        boolean viewModelMediaRouterVisible = false;
        boolean viewModelShowDABIndicator = false;
        java.lang.String viewModelDabIndicatorText = null;
        int viewModelMediaRouterVisibleViewVISIBLEViewGONE = 0;
        int viewModelShowDABIndicatorViewVISIBLEViewGONE = 0;
        int viewModelDarkModeEnabledIconColor = 0;
        int viewModelDarkModeEnabledTitleColor = 0;
        int viewModelDarkModeEnabledBackground = 0;

        // 0xfd is every bit except 0x2, so a change to the layout manager alone skips all model
        // reads. Each inner mask is 0x80 | 0x1 | the property's own bit.
        if ((dirtyFlags & 0xfdL) != 0) {

                if ((dirtyFlags & 0x85L) != 0) {

                        // With a null model, each value keeps its default of false, 0 or null.
                        // That makes the media route button and the DAB indicator GONE, gives no
                        // top padding, tints icon and title grey_3a, and uses R.color.background.
                        if (viewModel != null) {
                            // read viewModel.darkModeEnabled
                            viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                        }
                }
                if ((dirtyFlags & 0x89L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.topNotchInset
                            viewModelTopNotchInset = viewModel.topNotchInset;
                        }
                }
                if ((dirtyFlags & 0x91L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mediaRouterVisible
                            viewModelMediaRouterVisible = viewModel.mediaRouterVisible;
                        }
                }
                if ((dirtyFlags & 0xa1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showDABIndicator
                            viewModelShowDABIndicator = viewModel.showDABIndicator;
                        }
                }
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.dabIndicatorText
                            viewModelDabIndicatorText = viewModel.dabIndicatorText;
                        }
                }
                // The visibility flags become View.VISIBLE when true and View.GONE otherwise, so a
                // hidden view takes up no space.
                if ((dirtyFlags & 0x91L) != 0) {

                        // read ((viewModelMediaRouterVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                        viewModelMediaRouterVisibleViewVISIBLEViewGONE = ((viewModelMediaRouterVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xa1L) != 0) {

                        // read ((viewModelShowDABIndicator) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                        viewModelShowDABIndicatorViewVISIBLEViewGONE = ((viewModelShowDABIndicator) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Example: a darkModeEnabled notification sets 0x4. Since 0x4 & 0x85 is nonzero,
                // the three colours are recomputed here, while 0x4 & 0x89, 0x91, 0xa1 and 0xc1 are
                // all zero, so the other values keep their defaults and are not applied.
                if ((dirtyFlags & 0x85L) != 0) {

                        // read ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), android.R.color.white)) : (getColorFromResource(getRoot(), R.color.grey_3a)))
                        viewModelDarkModeEnabledIconColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), android.R.color.white)) : (getColorFromResource(getRoot(), R.color.grey_3a)));
                }
                if ((dirtyFlags & 0x85L) != 0) {

                        // read ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), android.R.color.white)) : (getColorFromResource(getRoot(), R.color.grey_3a)))
                        viewModelDarkModeEnabledTitleColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), android.R.color.white)) : (getColorFromResource(getRoot(), R.color.grey_3a)));
                }
                // The background uses background_dark in dark mode and background otherwise,
                // resolved from the root view's resources.
                if ((dirtyFlags & 0x85L) != 0) {

                        // read ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), R.color.background_dark)) : (getColorFromResource(getRoot(), R.color.background)))
                        viewModelDarkModeEnabledBackground = ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), R.color.background_dark)) : (getColorFromResource(getRoot(), R.color.background)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x89L) != 0) {

            // The notch inset becomes the search bar's top padding through
            // ContentFrame.setPaddingTop.
            uk.co.eldavan.base.view.ContentFrame.setPaddingTop(this.lytSearchBar, viewModelTopNotchInset);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Parts bound once per full refresh: the close click listener, a null toolbar title,
            // and the heading text from R.string.devices_title.
            this.mboundView3.setOnClickListener(mCallback204);
            this.toolBar.setTitle((java.lang.CharSequence)null);
            this.mboundView5.setText(R.string.devices_title);
        }
        // Icon tint, title colour and root background change together because all three come from
        // darkModeEnabled. The background colour int is wrapped in a drawable first.
        if ((dirtyFlags & 0x85L) != 0) {

            uk.co.eldavan.base.utils.RPDataBindingComponent.setImageIconColor(this.mboundView3, viewModelDarkModeEnabledIconColor);
            this.mboundView5.setTextColor(viewModelDarkModeEnabledTitleColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDarkModeEnabledBackground));
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Visibility is set on the indicator's root view, while its text goes through the
            // included binding's own setter.
            this.mboundView41.getRoot().setVisibility(viewModelShowDABIndicatorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView41.setIndicatorText(viewModelDabIndicatorText);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.mediaRouterButton.setVisibility(viewModelMediaRouterVisibleViewVISIBLEViewGONE);
        }
        // 0x82 means a new layout manager or a full refresh, and the current value is applied even
        // when it is null.
        if ((dirtyFlags & 0x82L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        // The indicator flushes its pending work after its visibility and text have been set in
        // this pass.
        executeBindingsOn(mboundView41);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // A click while no model is set does nothing. sourceId is not consulted because this
        // binding has only one callback, id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): layoutManager
        flag 2 (0x4L): viewModel.darkModeEnabled
        flag 3 (0x8L): viewModel.topNotchInset
        flag 4 (0x10L): viewModel.mediaRouterVisible
        flag 5 (0x20L): viewModel.showDABIndicator
        flag 6 (0x40L): viewModel.dabIndicatorText
        flag 7 (0x80L): null
    flag mapping end*/
}
