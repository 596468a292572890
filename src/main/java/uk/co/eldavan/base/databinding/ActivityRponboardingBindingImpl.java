/*
 * Binds an RPOnBoardingActivityVM to a layout with a panel, a continue button and a skip button,
 * plus a frame found by id. The view model's showContinue LiveData decides whether the continue
 * button is enabled and which background it gets. darkModeEnabled picks the panel colour, the skip
 * text colour and the grey background used when continuing is off. Change notifications set bits
 * in mDirtyFlags through onFieldChange; executeBindings takes those bits, rereads only what they
 * cover and applies it. Both buttons forward taps to the view model.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;

public class ActivityRponboardingBindingImpl extends ActivityRponboardingBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The content frame is found by its id and stored in slot 4 of five.
        sViewsWithIds.put(uk.co.eldavan.base.R.id.lytContentFrame, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimButton mboundView2;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimButton mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback24;

    public ActivityRponboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no included layouts, mapBindings fills five slots: the four bound views and the
        // frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRponboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for the showContinue LiveData and 1 for the
        // view model.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.renvolia.framework.mvvvm.view.AimButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.renvolia.framework.mvvvm.view.AimButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 2);
        mCallback24 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask of executeBindings, so on its own it forces every read
                // and update, including attaching the click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts, so only this binding's own flags count.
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
            setViewModel((fr.eldavan.android.viewmodel.activity.RPOnBoardingActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable fr.eldavan.android.viewmodel.activity.RPOnBoardingActivityVM ViewModel) {
        // Slot 1 routes the view model's property changes to onChangeViewModel. A new view model
        // sets 0x2, which is in every mask except the click-listener one.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowContinue((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((fr.eldavan.android.viewmodel.activity.RPOnBoardingActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowContinue(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowContinue, int fieldId) {
        // Any change to the LiveData arrives as BR._all and sets 0x1. That bit covers the continue
        // button's enabled state and background (masks 0xf and 0xb) but not the colours (mask
        // 0xe).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(fr.eldavan.android.viewmodel.activity.RPOnBoardingActivityVM ViewModel, int fieldId) {
        // darkModeEnabled maps to 0x4, which reaches the colours and backgrounds through 0xe and
        // 0xf but not the enabled state, because 0xb leaves it out.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.darkModeEnabled) {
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
            // Taking and clearing the flags under the lock lets changes made during the pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelDarkModeEnabled = false;
        android.graphics.drawable.Drawable mboundView2AndroidGraphicsDrawableDrawableViewModelDarkModeEnabledRoundedGreyButtonDarkModeSelectorRoundedGreyButtonSelector = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowContinue = false;
        int viewModelDarkModeEnabledMboundView3AndroidColorWhiteMboundView3ColorGrey3a = 0;
        int viewModelDarkModeEnabledMboundView1ColorGrey45MboundView1AndroidColorWhite = 0;
        fr.eldavan.android.viewmodel.activity.RPOnBoardingActivityVM viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowContinue = null;
        android.graphics.drawable.Drawable mboundView2AndroidGraphicsDrawableViewModelShowContinueDrawableRoundedRpColorButtonSelectorMboundView2AndroidGraphicsDrawableDrawableViewModelDarkModeEnabledRoundedGreyButtonDarkModeSelectorRoundedGreyButtonSelector = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.showContinue
                    viewModelShowContinue = viewModel.showContinue;
                }
                // The LiveData is registered again in slot 0 on each pass that touches it, so a
                // replaced showContinue object is the one observed. A null view model, null
                // LiveData or null value all unbox to false.
                updateLiveDataRegistration(0, viewModelShowContinue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showContinue)
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowContinue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowContinue != null ? viewModelShowContinue.getValue() : null);


                if((dirtyFlags & 0xfL) != 0) {
                    // The branch bits stay local: 0x800 when continuing is allowed and 0x400 when
                    // not, and only 0x400 causes the grey drawable to be loaded below.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowContinue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // For example, darkModeEnabled true gives the panel grey_45 and the skip text
                // white, while false gives a white panel and grey_3a text. Each colour is resolved
                // through the view it is applied to.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.darkModeEnabled
                            viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                        }
                        if((dirtyFlags & 0x400L) != 0) {
                            if(viewModelDarkModeEnabled) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                        if((dirtyFlags & 0xeL) != 0) {
                            if(viewModelDarkModeEnabled) {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                            }
                        }
                        // read viewModel.darkModeEnabled ? @android:color/white : @color/grey_3a
                        viewModelDarkModeEnabledMboundView3AndroidColorWhiteMboundView3ColorGrey3a = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView3, android.R.color.white)) : (getColorFromResource(mboundView3, uk.co.eldavan.base.R.color.grey_3a)));
                        // read viewModel.darkModeEnabled ? @color/grey_45 : @android:color/white
                        viewModelDarkModeEnabledMboundView1ColorGrey45MboundView1AndroidColorWhite = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView1, uk.co.eldavan.base.R.color.grey_45)) : (getColorFromResource(mboundView1, android.R.color.white)));
                }
        }


        // darkModeEnabled is read again here because a change to showContinue alone leaves 0xe
        // clear. The block above is then skipped, and the flag would otherwise stay false.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.darkModeEnabled
                    viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                }


                if((dirtyFlags & 0x400L) != 0) {
                    if(viewModelDarkModeEnabled) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelDarkModeEnabled) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // read viewModel.darkModeEnabled ? @drawable/rounded_grey_button_dark_mode_selector : @drawable/rounded_grey_button_selector
                mboundView2AndroidGraphicsDrawableDrawableViewModelDarkModeEnabledRoundedGreyButtonDarkModeSelectorRoundedGreyButtonSelector = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView2.getContext(), ((viewModelDarkModeEnabled) ? (uk.co.eldavan.base.R.drawable.rounded_grey_button_dark_mode_selector) : (uk.co.eldavan.base.R.drawable.rounded_grey_button_selector)));
        }

        // Worked cases: showContinue true gives rounded_rp_color_button_selector whatever the
        // mode. False with dark mode on gives rounded_grey_button_dark_mode_selector, and false
        // with it off gives rounded_grey_button_selector.
        if ((dirtyFlags & 0xfL) != 0) {

                // read safeUnbox(viewModel.showContinue) ? @drawable/rounded_rp_color_button_selector : grey button drawable
                mboundView2AndroidGraphicsDrawableViewModelShowContinueDrawableRoundedRpColorButtonSelectorMboundView2AndroidGraphicsDrawableDrawableViewModelDarkModeEnabledRoundedGreyButtonDarkModeSelectorRoundedGreyButtonSelector = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowContinue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView2.getContext(), uk.co.eldavan.base.R.drawable.rounded_rp_color_button_selector)) : (mboundView2AndroidGraphicsDrawableDrawableViewModelDarkModeEnabledRoundedGreyButtonDarkModeSelectorRoundedGreyButtonSelector));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, mboundView2AndroidGraphicsDrawableViewModelShowContinueDrawableRoundedRpColorButtonSelectorMboundView2AndroidGraphicsDrawableDrawableViewModelDarkModeEnabledRoundedGreyButtonDarkModeSelectorRoundedGreyButtonSelector);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The continue button is enabled only when showContinue unboxes to true; a missing
            // LiveData or null value disables it.
            this.mboundView2.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelShowContinue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The colour int is wrapped as a drawable so it can serve as the panel background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDarkModeEnabledMboundView1ColorGrey45MboundView1AndroidColorWhite));
            this.mboundView3.setTextColor(viewModelDarkModeEnabledMboundView3AndroidColorWhiteMboundView3ColorGrey3a);
        }
        // Listeners are attached only on a full refresh, since the callbacks read the current view
        // model at tap time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback24);
            this.mboundView3.setOnClickListener(mCallback25);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        fr.eldavan.android.viewmodel.activity.RPOnBoardingActivityVM viewModel = mViewModel;



        // Source 1 is the continue button and 2 the skip button; with no view model bound, a tap
        // does nothing.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.skip();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel._continue();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showContinue
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.darkModeEnabled
        flag 3 (0x8L): null
        flags 4 to 9 (0x10L to 0x200L): false / true branches of viewModel.darkModeEnabled
        flag 10 (0x400L): viewModel.showContinue false, grey button drawable
        flag 11 (0x800L): viewModel.showContinue true, @drawable/rounded_rp_color_button_selector
    flag mapping end*/
}
