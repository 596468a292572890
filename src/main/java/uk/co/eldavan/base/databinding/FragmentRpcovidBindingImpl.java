/*
 * Keeps the COVID screen's views in step with an RPCovid19FragmentVM and a separately supplied
 * layout manager, and sends one click to the view model's close. Setters and observable-field
 * callbacks raise bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits and updates only the affected views. Bit 0x1 is the view model or all its fields, 0x2
 * the layout manager, 0x4 to 0x20 single view-model fields, and 0x40 a full rebind. An included
 * DAB indicator binding shares the lifecycle owner, pending state and each binding pass.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

public class FragmentRpcovidBindingImpl extends FragmentRpcovidBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots. Slot 4, the mboundView4 LinearLayout, includes
        // dab_service_indicator_layout, whose binding is slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(4, 
            new String[] {"dab_service_indicator_layout"},
            new int[] {7},
            new int[] {uk.co.eldavan.base.R.layout.dab_service_indicator_layout});
        // No id-to-slot table is passed: every view handed to the parent constructor also sits in
        // a bound slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding mboundView41;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback157;

    public FragmentRpcovidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-entry array indexed by those slots, which the private constructor
        // casts back to typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRpcovidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only the view model is observed; the
        // layout manager is not.
        super(bindingComponent, root, 1
            , (uk.co.eldavan.base.view.ContentFrame) bindings[1]
            , (uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton) bindings[5]
            , (uk.co.eldavan.base.view.RPVerticalRecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.lytSearchBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding) bindings[7];
        // Registered as a child binding so its pending work is checked and flushed with this one.
        setContainedBinding(this.mboundView41);
        this.mediaRouterButton.setTag(null);
        this.recyclerView.setTag(null);
        this.toolBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback157 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Starts with the full-rebind bit, so the static setup and every expression run on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // The included layout may hold its own pending changes even when mDirtyFlags is zero.
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.layoutManager == variableId) {
            setLayoutManager((uk.co.eldavan.base.view.RPWrappedLinearLayoutManager) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.fragment.covid19.RPCovid19FragmentVM) variable);
        }
        else {
            // Ids other than layoutManager and viewModel return false and store nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLayoutManager(@Nullable uk.co.eldavan.base.view.RPWrappedLinearLayoutManager LayoutManager) {
        // The layout manager is a plain value with no registration, so changes inside it are not
        // watched. Only calling this setter again raises bit 0x2.
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.fragment.covid19.RPCovid19FragmentVM ViewModel) {
        // Registers the view model as observed field 0, replacing any earlier listener; null
        // leaves nothing observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.fragment.covid19.RPCovid19FragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.fragment.covid19.RPCovid19FragmentVM ViewModel, int fieldId) {
        // Each known property ORs its own bit and returns true to schedule a rebind; unknown
        // properties return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.topNotchInset) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showDABIndicator) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.dabIndicatorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.mediaRouterVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes raised during the pass are kept for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model, the defaults hold: inset 0, null text, and the indicator and
        // media route button GONE.
        uk.co.eldavan.base.view.RPWrappedLinearLayoutManager layoutManager = mLayoutManager;
        java.lang.String viewModelDabIndicatorText = null;
        int viewModelTopNotchInset = 0;
        boolean viewModelShowDABIndicator = false;
        int viewModelShowDABIndicatorViewVISIBLEViewGONE = 0;
        uk.co.eldavan.base.viewmodel.fragment.covid19.RPCovid19FragmentVM viewModel = mViewModel;
        int viewModelMediaRouterVisibleMediaRouterButtonVISIBLEMediaRouterButtonGONE = 0;
        boolean viewModelMediaRouterVisible = false;

        // 0x7d is every bit except 0x2. A layout manager change needs no view-model reads, so it
        // skips this block and reaches only the setLayoutManager step below.
        if ((dirtyFlags & 0x7dL) != 0) {


                // For example, a showDABIndicator change sets 0x8. Here 0x8 & 0x45 is zero, so the
                // inset is not re-read; 0x8 & 0x49 is nonzero, so only the indicator visibility is
                // recomputed.
                if ((dirtyFlags & 0x45L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.topNotchInset
                            viewModelTopNotchInset = viewModel.topNotchInset;
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.mediaRouterVisible
                            viewModelMediaRouterVisible = viewModel.mediaRouterVisible;
                        }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelMediaRouterVisible) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read viewModel.mediaRouterVisible ? View.VISIBLE : View.GONE
                    viewModelMediaRouterVisibleMediaRouterButtonVISIBLEMediaRouterButtonGONE = ((viewModelMediaRouterVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x51L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.dabIndicatorText
                            viewModelDabIndicatorText = viewModel.dabIndicatorText;
                        }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showDABIndicator
                            viewModelShowDABIndicator = viewModel.showDABIndicator;
                        }
                    if((dirtyFlags & 0x49L) != 0) {
                        if(viewModelShowDABIndicator) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read viewModel.showDABIndicator ? View.VISIBLE : View.GONE
                    viewModelShowDABIndicatorViewVISIBLEViewGONE = ((viewModelShowDABIndicator) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            uk.co.eldavan.base.view.ContentFrame.setPaddingTop(this.lytSearchBar, viewModelTopNotchInset);
        }
        // Runs only on a full rebind: the click listener, a fixed grey_3a icon colour that ignores
        // the view model, fixed size off on the list, and a null toolbar title.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView3.setOnClickListener(mCallback157);
            uk.co.eldavan.base.utils.RPDataBindingComponent.setImageIconColor(this.mboundView3, getColorFromResource(mboundView3, R.color.grey_3a));
            uk.co.eldavan.base.view.RPVerticalRecyclerView.setIsFixedSize(this.recyclerView, ((boolean) false));
            this.toolBar.setTitle((java.lang.CharSequence)null);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.mboundView41.getRoot().setVisibility(viewModelShowDABIndicatorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.mboundView41.setIndicatorText(viewModelDabIndicatorText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mediaRouterButton.setVisibility(viewModelMediaRouterVisibleMediaRouterButtonVISIBLEMediaRouterButtonGONE);
        }
        // Mask 0x42 reapplies the layout manager on its own change or a full rebind; a new view
        // model alone does not reapply it.
        if ((dirtyFlags & 0x42L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        // Flushes the included indicator binding after this pass so its text and state update
        // together.
        executeBindingsOn(mboundView41);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
            uk.co.eldavan.base.viewmodel.fragment.covid19.RPCovid19FragmentVM viewModel = mViewModel;
            boolean viewModelNotNull = false;

        // sourceId is not checked because only one listener is created; with no view model, the
        // click does nothing.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            // viewModel.close
            
            viewModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
