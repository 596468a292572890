/*
 * Binds a settings screen's views to an RPWrongWayDriverSettingsFragmentVM, pushing its fields
 * into the views and sending the switch and two click targets back to it. Changes are tracked as
 * bits in mDirtyFlags. setViewModel, invalidateAll and onChangeViewModel set bits under the object
 * lock and ask for a rebind. executeBindings later snapshots and clears the bits and updates only
 * the views whose masks match. The included indicator layout is a child binding that is
 * invalidated, given the lifecycle owner and executed together with this one. Click callbacks
 * carry source ids 1 and 2 into _internalCallbackOnClick, and the switch's inverse listener writes
 * its checked state straight into the view model's wwdEnabled field.
 */
package uk.co.eldavan.base.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * Implements the generated click Listener interface so the two OnClickListener objects built in
 * the constructor can route their clicks back here by source id.
 */
public class FragmentWrongWayDriverSettingsBindingImpl extends FragmentWrongWayDriverSettingsBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The view at binding index 5 hosts the included indicator layout, whose binding is stored
        // in slot 17 of the 18-slot bindings array.
        sIncludes.setIncludes(5, 
            new String[] {"dab_service_indicator_layout"},
            new int[] {17},
            new int[] {uk.co.eldavan.base.R.layout.dab_service_indicator_layout});
        // With null here, no extra views are registered by id, so the bindings array holds only
        // the tagged views and the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView10;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView11;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView14;
    @NonNull
    private final android.view.View mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Child binding of the included indicator layout; its pending state, invalidation, lifecycle
     * owner and execution are kept in step with this binding.
     */
    @NonNull
    private final uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding mboundView51;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView6;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback164;
    /**
     * mCallback164 carries source id 2 and is attached to mboundView13; this one carries source id
     * 1 and is attached to mboundView4; both are attached only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback163;
    /**
     * Installed on the switch through CompoundButtonBindingAdapter.setListeners; it copies the
     * switch's checked state into viewModel.wwdEnabled, so a user toggle reaches the view model
     * without going through executeBindings.
     */
    @NonNull
    private final androidx.databinding.InverseBindingListener mboundView10androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.wwdEnabled
            boolean callbackArg_0 = mboundView10.isChecked();
            // localize variables for thread safety
            // viewModel
            uk.co.eldavan.base.viewmodel.fragment.wwd.RPWrongWayDriverSettingsFragmentVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model attached, the toggle is not recorded anywhere.
            if (viewModelJavaLangObjectNull) {

                viewModel.wwdEnabled = callbackArg_0;
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentWrongWayDriverSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Expands the layout's tagged views into an 18-element array, with index 17 holding the
        // included indicator binding, before the private constructor casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentWrongWayDriverSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable slot, which setViewModel uses at
        // local field id 0; bindings 2, 7 and 3 are handed to the base class.
        super(bindingComponent, root, 1
            , (uk.co.eldavan.base.view.ContentFrame) bindings[2]
            , (uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the layout tags that mapBindings used to find each view, so no stale tag stays on
        // the views.
        this.lytSearchBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.SwitchCompat) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding) bindings[17];
        // The include is registered as a child binding instead of having its tag cleared, because
        // it is a binding object rather than a view.
        setContainedBinding(this.mboundView51);
        this.mboundView6 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mediaRouterButton.setTag(null);
        this.toolBar.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback164 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 2);
        // Both listeners must exist before invalidateAll, because the first executeBindings pass
        // attaches them.
        mCallback163 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Starts with the full-invalidation bit set so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone matches every mask in executeBindings (0x81,
                // 0x83, 0x85, 0x89, 0x91, 0xa1, 0xc1, 0xff), so all views are refreshed, and the
                // all-ones starting value of mDirtyFlags is replaced.
                mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own flags outside mDirtyFlags, so it has to be
        // invalidated separately.
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a view-model property change not yet bound, counts as
            // pending; otherwise the answer is decided by the include.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false so the caller can tell
        // it was not applied, and an object of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.fragment.wwd.RPWrongWayDriverSettingsFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.fragment.wwd.RPWrongWayDriverSettingsFragmentVM ViewModel) {
        // Puts the new object, or null, into observable slot 0, so its property notifications
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new view model rebinds every
            // value read from it.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding itself learn that the variable was replaced.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout observes with the same lifecycle.
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot reports no change and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.fragment.wwd.RPWrongWayDriverSettingsFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.fragment.wwd.RPWrongWayDriverSettingsFragmentVM ViewModel, int fieldId) {
        // BR._all means the whole object changed and sets the same 0x1 bit as a new view model;
        // each named property sets its own bit from 0x2 to 0x40, and executeBindings tests those
        // bits. Returning true asks the base class to schedule a rebind; an unknown property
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
        else if (fieldId == BR.wwdEnabled) {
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
        // Copies and clears the flags under the lock, so a change that arrives while the views are
        // being updated sets fresh bits and leads to another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the view model is null: false, 0 and null
        // give the non-dark colours and image, a hidden indicator, divider and media button, an
        // unchecked switch and zero top padding.
        java.lang.String viewModelDabIndicatorText = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnWwdEnableChanged = null;
        int viewModelDarkModeEnabledViewVISIBLEViewGONE = 0;
        boolean viewModelShowDABIndicator = false;
        int viewModelShowDABIndicatorViewVISIBLEViewGONE = 0;
        Drawable viewModelDarkModeEnabledDrawableRpWrongwayBoschDarkDrawableRpWrongwayBosch = null;
        boolean viewModelWwdEnabled = false;
        int viewModelMediaRouterVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelMediaRouterVisible = false;
        int viewModelTopNotchInset = 0;
        boolean viewModelDarkModeEnabled = false;
        uk.co.eldavan.base.viewmodel.fragment.wwd.RPWrongWayDriverSettingsFragmentVM viewModel = mViewModel;
        int viewModelDarkModeEnabledColorBackgroundDarkColorBackground = 0;
        int viewModelDarkModeEnabledColorBackgroundDarkColorPrimary = 0;
        int viewModelDarkModeEnabledAndroidColorWhiteColorGrey3a = 0;
        int viewModelDarkModeEnabledColorGreyC4ColorGrey4a = 0;
        int viewModelDarkModeEnabledColorGrey45ColorDivider = 0;
        int viewModelDarkModeEnabledColorGrey45ColorDivider1 = 0;
        int viewModelDarkModeEnabledColorGrey86ColorGrey3a = 0;
        int viewModelDarkModeEnabledAndroidColorWhiteAndroidColorBlack = 0;
        int viewModelDarkModeEnabledAndroidColorWhiteAndroidColorBlack1 = 0;

        // 0xff covers bits 0x1 to 0x80; if none of them is set, no view-model field is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x91 combines full invalidation 0x80, dabIndicatorText 0x10 and a new view model
            // 0x1; the other masks follow the same pattern, such as 0xa1 for mediaRouterVisible
            // and 0xc1 for wwdEnabled.
            if ((dirtyFlags & 0x91L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dabIndicatorText
                        viewModelDabIndicatorText = viewModel.dabIndicatorText;
                    }
            }
            // 0x81 has no property bit, so the listener is read again only for a new view model or
            // a full invalidation, never on a property notification.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onWwdEnableChanged
                        viewModelOnWwdEnableChanged = viewModel.onWwdEnableChanged;
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDABIndicator
                        viewModelShowDABIndicator = viewModel.showDABIndicator;
                    }
                // These higher bits go only into the local copy and mark which branch of the
                // condition was taken; mDirtyFlags is not touched.
                if((dirtyFlags & 0x89L) != 0) {
                    if(viewModelShowDABIndicator) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    viewModelShowDABIndicatorViewVISIBLEViewGONE = ((viewModelShowDABIndicator) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x83 makes darkModeEnabled drive eleven theme values at once. For example, a
            // notification for darkModeEnabled alone sets 0x2, which matches here and in the view
            // update at 0x83 but no other mask, so only the colours, the divider visibility and
            // the image are redone.
            if ((dirtyFlags & 0x83L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.darkModeEnabled
                        viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                    }
                // Each colour below is resolved through the view it will be applied to, and the
                // image through mboundView16's context, so each resource follows that view's
                // context.
                if((dirtyFlags & 0x83L) != 0) {
                    if(viewModelDarkModeEnabled) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read viewModel.darkModeEnabled ? View.VISIBLE : View.GONE
                    viewModelDarkModeEnabledViewVISIBLEViewGONE = ((viewModelDarkModeEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read viewModel.darkModeEnabled ? @color/background_dark : @color/background
                    viewModelDarkModeEnabledColorBackgroundDarkColorBackground = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView0, R.color.background_dark)) : (getColorFromResource(mboundView0, R.color.background)));


                    // read viewModel.darkModeEnabled ? @color/background_dark : @color/primary
                    viewModelDarkModeEnabledColorBackgroundDarkColorPrimary = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView1, R.color.background_dark)) : (getColorFromResource(mboundView1, R.color.primary)));


                    // read viewModel.darkModeEnabled ? @android:color/white : @color/grey_3a
                    viewModelDarkModeEnabledAndroidColorWhiteColorGrey3a = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView6, android.R.color.white)) : (getColorFromResource(mboundView6, R.color.grey_3a)));


                    // read viewModel.darkModeEnabled ? @color/grey_c4 : @color/grey_4a
                    viewModelDarkModeEnabledColorGreyC4ColorGrey4a = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView11, R.color.grey_c4)) : (getColorFromResource(mboundView11, R.color.grey_4a)));


                    // read viewModel.darkModeEnabled ? @color/grey_45 : @color/divider
                    viewModelDarkModeEnabledColorGrey45ColorDivider = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView12, R.color.grey_45)) : (getColorFromResource(mboundView12, R.color.divider)));


                    // read viewModel.darkModeEnabled ? @color/grey_86 : @color/grey_3a
                    viewModelDarkModeEnabledColorGrey86ColorGrey3a = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView4, R.color.grey_86)) : (getColorFromResource(mboundView4, R.color.grey_3a)));


                    // read viewModel.darkModeEnabled ? @android:color/white : @android:color/black
                    viewModelDarkModeEnabledAndroidColorWhiteAndroidColorBlack = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView9, android.R.color.white)) : (getColorFromResource(mboundView9, android.R.color.black)));


                    // read viewModel.darkModeEnabled ? @color/grey_45 : @color/divider
                    viewModelDarkModeEnabledColorGrey45ColorDivider1 = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView15, R.color.grey_45)) : (getColorFromResource(mboundView15, R.color.divider)));


                    // read viewModel.darkModeEnabled ? @drawable/rp_wrongway_bosch_dark : @drawable/rp_wrongway_bosch
                    viewModelDarkModeEnabledDrawableRpWrongwayBoschDarkDrawableRpWrongwayBosch = ((viewModelDarkModeEnabled) ? (AppCompatResources.getDrawable(mboundView16.getContext(), R.drawable.rp_wrongway_bosch_dark)) : (AppCompatResources.getDrawable(mboundView16.getContext(), R.drawable.rp_wrongway_bosch)));


                    // read viewModel.darkModeEnabled ? @android:color/white : @android:color/black
                    viewModelDarkModeEnabledAndroidColorWhiteAndroidColorBlack1 = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView14, android.R.color.white)) : (getColorFromResource(mboundView14, android.R.color.black)));
            }
            // 0x85 pairs the topNotchInset bit 0x4 with a new view model and full invalidation.
            if ((dirtyFlags & 0x85L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.topNotchInset
                        viewModelTopNotchInset = viewModel.topNotchInset;
                    }
            }
            // 0xa1 pairs the mediaRouterVisible bit 0x20 with a new view model and full
            // invalidation; false hides the button with GONE, so it takes no space.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mediaRouterVisible
                        viewModelMediaRouterVisible = viewModel.mediaRouterVisible;
                    }
                if((dirtyFlags & 0xa1L) != 0) {
                    if(viewModelMediaRouterVisible) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                    viewModelMediaRouterVisibleViewVISIBLEViewGONE = ((viewModelMediaRouterVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wwdEnabled
                        viewModelWwdEnabled = viewModel.wwdEnabled;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x85L) != 0) {

            // Applies the inset as top padding through ContentFrame's static setter; with no view
            // model the padding becomes 0.
            uk.co.eldavan.base.view.ContentFrame.setPaddingTop(this.lytSearchBar, viewModelTopNotchInset);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // The theme colours become ColorDrawable backgrounds through Converters, while text
            // colours and the icon tint are set directly on their views.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelDarkModeEnabledColorBackgroundDarkColorBackground));
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(viewModelDarkModeEnabledColorBackgroundDarkColorPrimary));
            this.mboundView11.setTextColor(viewModelDarkModeEnabledColorGreyC4ColorGrey4a);
            ViewBindingAdapter.setBackground(this.mboundView12, Converters.convertColorToDrawable(viewModelDarkModeEnabledColorGrey45ColorDivider));
            this.mboundView14.setTextColor(viewModelDarkModeEnabledAndroidColorWhiteAndroidColorBlack1);
            ViewBindingAdapter.setBackground(this.mboundView15, Converters.convertColorToDrawable(viewModelDarkModeEnabledColorGrey45ColorDivider1));
            ImageViewBindingAdapter.setImageDrawable(this.mboundView16, viewModelDarkModeEnabledDrawableRpWrongwayBoschDarkDrawableRpWrongwayBosch);

            // mboundView4, which also carries the close click, gets its tint through the app's
            // RPDataBindingComponent adapter rather than a direct setter.
            uk.co.eldavan.base.utils.RPDataBindingComponent.setImageIconColor(this.mboundView4, viewModelDarkModeEnabledColorGrey86ColorGrey3a);
            this.mboundView6.setTextColor(viewModelDarkModeEnabledAndroidColorWhiteColorGrey3a);
            this.mboundView8.setVisibility(viewModelDarkModeEnabledViewVISIBLEViewGONE);
            this.mboundView9.setTextColor(viewModelDarkModeEnabledAndroidColorWhiteAndroidColorBlack);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // This runs before setListeners, so on the first pass the checked state is set while
            // no change listener is attached; on later passes driven by bit 0x40 the listeners are
            // already in place.
            CompoundButtonBindingAdapter.setChecked(this.mboundView10, viewModelWwdEnabled);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // Installs the view model's own listener together with the inverse listener, so a user
            // toggle reaches onWwdEnableChanged and also writes wwdEnabled; if the view model's
            // listener is null, the inverse one still runs.
            CompoundButtonBindingAdapter.setListeners(this.mboundView10, viewModelOnWwdEnableChanged, mboundView10androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Only on full invalidation, because the click callbacks and the cleared toolbar title
            // do not depend on any view-model value.
            this.mboundView13.setOnClickListener(mCallback164);
            this.mboundView4.setOnClickListener(mCallback163);
            this.toolBar.setTitle((java.lang.CharSequence)null);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // Visibility is applied to the include's root view, not to its container mboundView5.
            this.mboundView51.getRoot().setVisibility(viewModelShowDABIndicatorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // The text is handed to the child binding, which updates its own views when it is
            // executed.
            this.mboundView51.setIndicatorText(viewModelDabIndicatorText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.mediaRouterButton.setVisibility(viewModelMediaRouterVisibleViewVISIBLEViewGONE);
        }
        // Runs the child binding right away, after its text and visibility were set, so the
        // include is updated in the same pass instead of waiting for its own scheduled rebind.
        executeBindingsOn(mboundView51);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.eldavan.base.viewmodel.fragment.wwd.RPWrongWayDriverSettingsFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Source id 2 comes from mCallback164 on mboundView13 and opens the terms; id 1 comes from
        // mCallback163 on mboundView4 and closes; clicks are ignored while no view model is set.
        switch(sourceId) {
            case 2: {
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showWrongWayDriverTerms();
                }
                break;
            }
            case 1: {
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.close();
                }
                break;
            }
        }
    }
}
