/*
 * Drives the toolbar's views from an RPHomeToolbarLayoutVM. The settings button is shown or hidden
 * from the observable settingsVisible, an included indicator layout is shown or hidden and given
 * its text, and clicks on the settings button go to loadSettingsPage. setViewModel and the
 * notifications in onFieldChange each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views they
 * select. The included binding is invalidated, checked for pending work and executed together with
 * this one, and it receives the same lifecycle owner.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * The home pages' toolbar: the DAB indicator, the settings button while settingsVisible holds
 * and the cast button.
 */
public class HomeToolbarLayoutBindingImpl extends HomeToolbarLayoutBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 and 1 are the two LinearLayouts, 2 is the settings button, 3 is
        // the media route button, and 4 is the included indicator layout, which sits inside slot
        // 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"dab_service_indicator_layout"},
            new int[] {4},
            new int[] {uk.co.eldavan.base.R.layout.dab_service_indicator_layout});
        // No further views are looked up by id; every view used is reached through the binding
        // slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * This class forwards invalidation, pending checks, the lifecycle owner and execution to the
     * included binding.
     */
    @NonNull
    private final DabServiceIndicatorLayoutBinding mboundView11;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback178;
    // Inverse Binding Event Handlers

    public HomeToolbarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeToolbarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2: slot 0 observes viewModel.settingsVisible and slot 1 observes
        // the view model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (uk.co.eldavan.base.view.RPImageButton) bindings[2]
            , (uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton) bindings[3]
            );
        // Clears the tags that mapBindings relied on. Only the root keeps a tag, through
        // setRootTag, so the binding can be found from that view.
        this.btnSettings.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (DabServiceIndicatorLayoutBinding) bindings[4];
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.mboundView11);
        this.mediaRouterButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback178 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Starts from the full-refresh bit, so the first executeBindings reads every value and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, yet every mask in executeBindings contains 0x10, so this one
                // bit forces every read and view update. It also replaces the all-ones start
                // value.
                mDirtyFlags = 0x10L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as well, because executeBindings runs that
        // work through executeBindingsOn.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled; any other id changes nothing and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPHomeToolbarLayoutVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPHomeToolbarLayoutVM ViewModel) {
        // Moves observation in slot 1 from the old view model to the new one; a null view model
        // just stops observing.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in masks 0x13, 0x16 and 0x1a, so a new view model re-reads all three
            // values. The click listener is not set again, because 0x10 stays clear.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSettingsVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPHomeToolbarLayoutVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSettingsVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSettingsVisible, int fieldId) {
        // An ObservableField reports each change with BR._all, so that is the only id this handler
        // reacts to.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPHomeToolbarLayoutVM ViewModel, int fieldId) {
        // BR._all re-reads everything through 0x2. The showDABIndicator and dabIndicatorText ids
        // mark only their own bit, and other property ids are ignored, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showDABIndicator) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.dabIndicatorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock the setters use, so a change that
        // arrives during the pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.view.RPHomeToolbarLayoutVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSettingsVisible = null;
        boolean viewModelShowDABIndicator = false;
        java.lang.String viewModelDabIndicatorText = null;
        boolean viewModelSettingsVisibleGet = false;
        int viewModelSettingsVisibleViewVISIBLEViewGONE = 0;
        int viewModelShowDABIndicatorViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

                // Example: a settingsVisible change sets 0x1; 0x1 & 0x13 is non-zero while 0x1 &
                // 0x16 and 0x1 & 0x1a are zero, so only the button visibility is recomputed.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.settingsVisible
                            viewModelSettingsVisible = viewModel.settingsVisible;
                        }
                        // Registering again on each pass follows a view model whose
                        // settingsVisible was replaced by another ObservableField; with a null
                        // view model, slot 0 is unregistered.
                        updateRegistration(0, viewModelSettingsVisible);
                }
                // showDABIndicator and dabIndicatorText are plain fields, so they refresh only
                // when the view model fires their property ids, or on a new view model or a full
                // refresh.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showDABIndicator
                            viewModelShowDABIndicator = viewModel.showDABIndicator;
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.dabIndicatorText
                            viewModelDabIndicatorText = viewModel.dabIndicatorText;
                        }
                }
                if ((dirtyFlags & 0x13L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(((viewModelSettingsVisible) != (null)) ? (viewModelSettingsVisible.get()) : (null))
                        viewModelSettingsVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelSettingsVisible) != (null)) ? (viewModelSettingsVisible.get()) : (null));
                }
                if ((dirtyFlags & 0x13L) != 0) {

                        // read ((viewModelSettingsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                        viewModelSettingsVisibleViewVISIBLEViewGONE = ((viewModelSettingsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        // read ((viewModelShowDABIndicator) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                        viewModelShowDABIndicatorViewVISIBLEViewGONE = ((viewModelShowDABIndicator) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            this.btnSettings.setVisibility(viewModelSettingsVisibleViewVISIBLEViewGONE);
        }
        // The click listener depends on no variable, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnSettings.setOnClickListener(mCallback178);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Visibility is set on the included layout's root view, which hides the whole
            // indicator.
            this.mboundView11.getRoot().setVisibility(viewModelShowDABIndicatorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView11.setIndicatorText(viewModelDabIndicatorText);
        }
        // Runs the included binding's pending work in this same pass, after its text has been
        // handed over.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.eldavan.base.viewmodel.view.RPHomeToolbarLayoutVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The view model is checked at click time, so a click while none is set does nothing.
        // sourceId is not read, because only callback id 1 exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.loadSettingsPage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.settingsVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.showDABIndicator
        flag 3 (0x8L): viewModel.dabIndicatorText
        flag 4 (0x10L): null
    flag mapping end*/
}
