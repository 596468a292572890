/*
 * Binds the easy mode layout to an RPEasyModeActivityVM. setViewModel and the view model's
 * property callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits and updates only the affected views: dark mode colours, the six service
 * buttons and the playbar, the switch, and the visibility of the LinearLayout in slot 2. Three
 * click listeners are created once in the constructor, and each routes through
 * _internalCallbackOnClick into the view model. The seven included bindings are contained, so
 * invalidation, lifecycle owner and pending checks pass through to them.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * Easy mode: six large buttons for the first six favourite stations, a settings button, the
 * wrong-way driver switch where the feature is on, a close button and the playbar. Portrait puts
 * the buttons in three rows of two, landscape in two rows of three.
 */
public class ActivityRpeasyModeBindingImpl extends ActivityRpeasyModeBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seventeen slots. The views at 6, 7 and 8 each include two service buttons, and
        // the view at 9 includes the playbar; the int arrays give the slots their bindings land
        // in, 10 to 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // Slot 6 holds the buttons in slots 10 and 11, which the constructor assigns to
        // btnServiceOne and btnServiceTwo. Slot 7 holds Three and Four, and slot 8 holds Five and
        // Six.
        sIncludes.setIncludes(6, 
            new String[] {"easy_mode_service_button", "easy_mode_service_button"},
            new int[] {10, 11},
            new int[] {uk.co.eldavan.base.R.layout.easy_mode_service_button, uk.co.eldavan.base.R.layout.easy_mode_service_button});
        sIncludes.setIncludes(7, 
            new String[] {"easy_mode_service_button", "easy_mode_service_button"},
            new int[] {12, 13},
            new int[] {uk.co.eldavan.base.R.layout.easy_mode_service_button, uk.co.eldavan.base.R.layout.easy_mode_service_button});
        sIncludes.setIncludes(8, 
            new String[] {"easy_mode_service_button", "easy_mode_service_button"},
            new int[] {14, 15},
            new int[] {uk.co.eldavan.base.R.layout.easy_mode_service_button, uk.co.eldavan.base.R.layout.easy_mode_service_button});
        sIncludes.setIncludes(9, 
            new String[] {"playbar"},
            new int[] {16},
            new int[] {uk.co.eldavan.base.R.layout.playbar});
        // No view is looked up by plain id; every slot comes from binding tags or includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * LinearLayout whose visibility follows isWWDAvailable.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Text view whose text colour follows dark mode and whose click calls loadWWDPage.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView3;
    /**
     * mboundView6 to mboundView8 contain the service-button includes and mboundView9 contains the
     * playbar. Nothing is bound to them beyond clearing their tags.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback212;
    @Nullable
    private final android.view.View.OnClickListener mCallback213;
    @Nullable
    private final android.view.View.OnClickListener mCallback214;
    // Inverse Binding Event Handlers

    public ActivityRpeasyModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 17-element array in slot order, including the seven included
        // bindings, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityRpeasyModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, number 0, for the view model. The arguments follow
        // the base constructor's order, not slot order: One is slot 10, Two 11, Three 12, Four 13,
        // Five 14 and Six 15.
        super(bindingComponent, root, 1
            , (uk.co.eldavan.base.view.RPImageButton) bindings[1]
            , (uk.co.eldavan.base.databinding.EasyModeServiceButtonBinding) bindings[14]
            , (uk.co.eldavan.base.databinding.EasyModeServiceButtonBinding) bindings[13]
            , (uk.co.eldavan.base.databinding.EasyModeServiceButtonBinding) bindings[10]
            , (uk.co.eldavan.base.databinding.EasyModeServiceButtonBinding) bindings[15]
            , (uk.co.eldavan.base.databinding.EasyModeServiceButtonBinding) bindings[12]
            , (uk.co.eldavan.base.databinding.EasyModeServiceButtonBinding) bindings[11]
            , (uk.co.eldavan.base.view.RPImageButton) bindings[5]
            , (uk.co.eldavan.base.databinding.PlaybarBinding) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            );
        // Clearing tags removes the markers that mapBindings used. Each include is registered as
        // contained, so its rebind requests go through this binding.
        this.btnClose.setTag(null);
        setContainedBinding(this.btnServiceFive);
        setContainedBinding(this.btnServiceFour);
        setContainedBinding(this.btnServiceOne);
        setContainedBinding(this.btnServiceSix);
        setContainedBinding(this.btnServiceThree);
        setContainedBinding(this.btnServiceTwo);
        this.btnSettings.setTag(null);
        setContainedBinding(this.lytPlaybar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.switchWwd.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // listeners
        mCallback212 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Each generated listener calls _internalCallbackOnClick with its own id: 1 for btnClose,
        // 2 for btnSettings and 3 for the text view.
        mCallback213 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 2);
        mCallback214 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 3);
        // Ends the constructor with a full refresh, which replaces the all-ones start value of
        // mDirtyFlags. Only invalidateAll sets bit 4, and bit 4 is the only bit that attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with bit 4, which every mask in executeBindings includes, so
                // the next pass rebinds every view.
                mDirtyFlags = 0x10L;
        }
        // Each included binding gets its own full refresh too.
        btnServiceOne.invalidateAll();
        btnServiceTwo.invalidateAll();
        btnServiceThree.invalidateAll();
        btnServiceFour.invalidateAll();
        btnServiceFive.invalidateAll();
        btnServiceSix.invalidateAll();
        lytPlaybar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the seven included bindings counts as pending here.
        if (btnServiceOne.hasPendingBindings()) {
            return true;
        }
        if (btnServiceTwo.hasPendingBindings()) {
            return true;
        }
        if (btnServiceThree.hasPendingBindings()) {
            return true;
        }
        if (btnServiceFour.hasPendingBindings()) {
            return true;
        }
        if (btnServiceFive.hasPendingBindings()) {
            return true;
        }
        if (btnServiceSix.hasPendingBindings()) {
            return true;
        }
        if (lytPlaybar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is known. Other ids return false and change nothing.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.activity.easymode.RPEasyModeActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.activity.easymode.RPEasyModeActivityVM ViewModel) {
        // Moves observable slot 0 to the new view model and drops the listener on the old one.
        // With null, nothing is observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 marks the whole view model as changed, so every value is read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules one executeBindings pass for all changes made before it runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to all seven included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        btnServiceOne.setLifecycleOwner(lifecycleOwner);
        btnServiceTwo.setLifecycleOwner(lifecycleOwner);
        btnServiceThree.setLifecycleOwner(lifecycleOwner);
        btnServiceFour.setLifecycleOwner(lifecycleOwner);
        btnServiceFive.setLifecycleOwner(lifecycleOwner);
        btnServiceSix.setLifecycleOwner(lifecycleOwner);
        lytPlaybar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.activity.easymode.RPEasyModeActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.activity.easymode.RPEasyModeActivityVM ViewModel, int fieldId) {
        // BR._all, which notifyChange sends, acts like a new view model. Returning true makes the
        // library request a rebind.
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
        else if (fieldId == BR.wwdEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.isWWDAvailable) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property leaves the views as they are. The services and the switch listener
        // have no bit of their own, so a change to them reaches the views only through
        // setViewModel or BR._all.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made during this pass sets
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.activity.easymode.RPEasyModeActivityVM viewModel = mViewModel;
        boolean viewModelDarkModeEnabled = false;
        uk.co.eldavan.base.model.Services.Service viewModelServiceOne = null;
        uk.co.eldavan.base.model.Services.Service viewModelServiceTwo = null;
        uk.co.eldavan.base.model.Services.Service viewModelServiceThree = null;
        uk.co.eldavan.base.model.Services.Service viewModelServiceFour = null;
        uk.co.eldavan.base.model.Services.Service viewModelServiceFive = null;
        uk.co.eldavan.base.model.Services.Service viewModelServiceSix = null;
        boolean viewModelWwdEnabled = false;
        boolean viewModelIsWWDAvailable = false;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnWwdEnableChanged = null;
        int viewModelIsWWDAvailableViewVISIBLEViewGONE = 0;
        int viewModelDarkModeEnabledTextColor = 0;
        int viewModelDarkModeEnabledBackground = 0;

        // The masks are 0x13 = bits 0, 1 and 4 for dark mode; 0x15 = bits 0, 2 and 4 for
        // wwdEnabled; 0x19 = bits 0, 3 and 4 for isWWDAvailable; and 0x11 = bits 0 and 4 for the
        // services and the switch listener.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x13L) != 0) {

                        // A null view model leaves every local at its default: false, null or 0.
                        if (viewModel != null) {
                            // read viewModel.darkModeEnabled
                            viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                        }
                }
                // The six services are read only when the view model is replaced or on a full
                // refresh.
                if ((dirtyFlags & 0x11L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.serviceOne
                            viewModelServiceOne = viewModel.serviceOne;
                        }
                }
                if ((dirtyFlags & 0x11L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.serviceTwo
                            viewModelServiceTwo = viewModel.serviceTwo;
                        }
                }
                if ((dirtyFlags & 0x11L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.serviceThree
                            viewModelServiceThree = viewModel.serviceThree;
                        }
                }
                if ((dirtyFlags & 0x11L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.serviceFour
                            viewModelServiceFour = viewModel.serviceFour;
                        }
                }
                if ((dirtyFlags & 0x11L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.serviceFive
                            viewModelServiceFive = viewModel.serviceFive;
                        }
                }
                if ((dirtyFlags & 0x11L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.serviceSix
                            viewModelServiceSix = viewModel.serviceSix;
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.wwdEnabled
                            viewModelWwdEnabled = viewModel.wwdEnabled;
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isWWDAvailable
                            viewModelIsWWDAvailable = viewModel.isWWDAvailable;
                        }
                }
                if ((dirtyFlags & 0x11L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.onWwdEnableChanged
                            viewModelOnWwdEnableChanged = viewModel.onWwdEnableChanged;
                        }
                }
                // Example: isWWDAvailable true gives View.VISIBLE. False, or a null view model,
                // gives View.GONE, so the view takes no space.
                if ((dirtyFlags & 0x19L) != 0) {

                        // read ((viewModelIsWWDAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                        viewModelIsWWDAvailableViewVISIBLEViewGONE = ((viewModelIsWWDAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Dark mode gives white text; otherwise the text is grey_3a. Colours are resolved
                // through the root view's context.
                if ((dirtyFlags & 0x13L) != 0) {

                        // read ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), android.R.color.white)) : (getColorFromResource(getRoot(), R.color.grey_3a)))
                        viewModelDarkModeEnabledTextColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), android.R.color.white)) : (getColorFromResource(getRoot(), R.color.grey_3a)));
                }
                // Dark mode gives background_dark; otherwise the background is background. A null
                // view model counts as off.
                if ((dirtyFlags & 0x13L) != 0) {

                        // read ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), R.color.background_dark)) : (getColorFromResource(getRoot(), R.color.background)))
                        viewModelDarkModeEnabledBackground = ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), R.color.background_dark)) : (getColorFromResource(getRoot(), R.color.background)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            // Example: if only darkModeEnabled fires, dirty is 0x2. 0x2 & 0x13 is nonzero, so only
            // the colours change, because 0x11, 0x10, 0x19 and 0x15 all give zero. The colour int
            // is wrapped in a ColorDrawable because setBackground takes a drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDarkModeEnabledBackground));
            this.mboundView3.setTextColor(viewModelDarkModeEnabledTextColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Every service button gets the whole view model and its own service. A null view
            // model gives all six a null service.
            this.btnServiceOne.setViewModel(viewModel);
            this.btnServiceOne.setService(viewModelServiceOne);
            this.btnServiceTwo.setViewModel(viewModel);
            this.btnServiceTwo.setService(viewModelServiceTwo);
            this.btnServiceThree.setViewModel(viewModel);
            this.btnServiceThree.setService(viewModelServiceThree);
            this.btnServiceFour.setViewModel(viewModel);
            this.btnServiceFour.setService(viewModelServiceFour);
            this.btnServiceFive.setViewModel(viewModel);
            this.btnServiceFive.setService(viewModelServiceFive);
            this.btnServiceSix.setViewModel(viewModel);
            this.btnServiceSix.setService(viewModelServiceSix);
            this.lytPlaybar.setViewModel(viewModel);
            // A null InverseBindingListener means no two-way binding: the adapter sets
            // onWwdEnableChanged directly as the switch's check listener, so the view model learns
            // of taps only through it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchWwd, viewModelOnWwdEnableChanged, (androidx.databinding.InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // These listeners do not depend on the view model, so they are attached only under bit
            // 4, once per invalidateAll.
            this.btnClose.setOnClickListener(mCallback212);
            this.btnSettings.setOnClickListener(mCallback213);
            this.mboundView3.setOnClickListener(mCallback214);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: if isWWDAvailable alone fires, dirty is 0x8. 0x8 & 0x19 is nonzero, so only
            // this visibility changes.
            this.mboundView2.setVisibility(viewModelIsWWDAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The adapter calls setChecked only when the value differs from the switch's state. A
            // change made here is also reported to the switch's current check listener, which the
            // 0x11 block sets first when both blocks run.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchWwd, viewModelWwdEnabled);
        }
        // The included bindings run after this binding has handed them their variables in this
        // pass.
        executeBindingsOn(btnServiceOne);
        executeBindingsOn(btnServiceTwo);
        executeBindingsOn(btnServiceThree);
        executeBindingsOn(btnServiceFour);
        executeBindingsOn(btnServiceFive);
        executeBindingsOn(btnServiceSix);
        executeBindingsOn(lytPlaybar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor: 1 closes, 2 loads the settings page and 3 loads
        // the WWD page.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                uk.co.eldavan.base.viewmodel.activity.easymode.RPEasyModeActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // mViewModel is read once into a local, so the null check and the call see the
                // same object. With no view model, the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                uk.co.eldavan.base.viewmodel.activity.easymode.RPEasyModeActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.loadSettingsPage();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                uk.co.eldavan.base.viewmodel.activity.easymode.RPEasyModeActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.loadWWDPage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.darkModeEnabled
        flag 2 (0x4L): viewModel.wwdEnabled
        flag 3 (0x8L): viewModel.isWWDAvailable
        flag 4 (0x10L): null
    flag mapping end*/
}
