/*
 * Keeps the categories onboarding screen's views in step with an RPCategoriesOnBoardingFragmentVM
 * and sends two clicks to it. Setters and observable-field callbacks only raise bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits in one step,
 * then touches only the views whose bit group is set. Bit 0x1 means the view model itself or all
 * its fields changed, 0x2 to 0x20 each mark a single field, and 0x40 is the full rebind set by
 * invalidateAll. An included DAB indicator binding shares this binding's lifecycle owner, pending
 * state and binding pass.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

public class FragmentRpcategoriesOnboardingBindingImpl extends FragmentRpcategoriesOnboardingBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * Describes 14 binding slots. Slot 5, the mboundView5 LinearLayout, holds an included
     * dab_service_indicator_layout, and that layout's own binding lands in slot 12.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the recVwCategories id to slot 13 so that view is found even though no expression binds
     * it. It is only handed to the parent constructor as the RecyclerView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(5, 
            new String[] {"dab_service_indicator_layout"},
            new int[] {12},
            new int[] {uk.co.eldavan.base.R.layout.dab_service_indicator_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(uk.co.eldavan.base.R.id.recVwCategories, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    /**
     * Binding of the included indicator layout rather than a view. It is kept current through
     * setContainedBinding, invalidateAll, hasPendingBindings and executeBindingsOn below instead
     * of through setTag.
     */
    @Nullable
    private final uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding mboundView51;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimButton mboundView11;
    @NonNull
    private final uk.co.eldavan.base.view.ContentFrame mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback62;
    /**
     * Both listeners are one shared click dispatcher type that calls _internalCallbackOnClick with
     * a source id. mCallback61 carries 1 and is set on the mboundView4 image; mCallback62 carries
     * 2 and is set on the mboundView11 button.
     */
    private final android.view.View.OnClickListener mCallback61;

    public FragmentRpcategoriesOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 14-entry array indexed by the slot numbers above,
        // which the private constructor then casts back to typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentRpcategoriesOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the count of observed local fields; only the view model, as local
        // field 0, is observed.
        super(bindingComponent, root, 1
            , (uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag each bound view carried from inflation leaves the tag free; setRootTag
        // then marks root as owned by this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.renvolia.framework.mvvvm.view.AimButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (uk.co.eldavan.base.view.ContentFrame) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding) bindings[12];
        // The included binding is registered as a child rather than given a null tag, so its
        // pending work is flushed together with this one.
        setContainedBinding(this.mboundView51);
        this.mboundView6 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mediaRouterButton.setTag(null);
        this.toolBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 2);
        mCallback61 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first pass applies every expression, including the
        // 0x40-only static setup, before any view model is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x40 already selects every block in executeBindings,
                // so earlier bits add nothing. It also replaces the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x40L;
        }
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included layout can hold pending changes of its own, so a zero mDirtyFlags alone
        // does not mean nothing is pending.
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((fr.eldavan.android.viewmodel.fragment.RPCategoriesOnBoardingFragmentVM) variable);
        }
        else {
            // Any id other than BR.viewModel is refused with false and nothing is stored, so the
            // caller can offer the variable elsewhere.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fr.eldavan.android.viewmodel.fragment.RPCategoriesOnBoardingFragmentVM ViewModel) {
        // Registers the new view model as observed field 0 and drops the listener on any previous
        // one, so its property changes arrive in onFieldChange. A null argument leaves nothing
        // observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every read mask in executeBindings, so replacing the view model
            // refreshes all view-model-driven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included indicator layout observes with the same lifecycle.
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered; any other id returns false, meaning no
                // rebind is needed.
                return onChangeViewModel((fr.eldavan.android.viewmodel.fragment.RPCategoriesOnBoardingFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(fr.eldavan.android.viewmodel.fragment.RPCategoriesOnBoardingFragmentVM ViewModel, int fieldId) {
        // Each recognised property ORs its own bit and returns true so a rebind is scheduled;
        // unknown properties return false and change nothing. showToolbar and showUpdateButton
        // have no bit here, so they refresh only on a new view model, BR._all or invalidateAll.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives while views are being set
        // raises a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDabIndicatorText = null;
        int viewModelTopNotchInset = 0;
        int viewModelDarkModeEnabledBackgroundAndroidColorWhiteViewMboundView60x3a060x3a = 0;
        int viewModelDarkModeEnabledMboundView80View8VISIBLEViewGONE = 0;
        boolean viewModelShowDABIndicator = false;
        boolean viewModelDarkModeEnabled = false;
        int viewModelDarkModeEnabledBackgroundDarkMboundView80x862x57 = 0;
        int viewModelDarkModeEnabledBackgroundDarkBackground = 0;
        // The defaults below stay in force when the view model is null: inset 0, every flag false
        // so the views using them turn GONE, null indicator text, and the non-dark colours.
        fr.eldavan.android.viewmodel.fragment.RPCategoriesOnBoardingFragmentVM viewModel = mViewModel;
        int viewModelDarkModeEnabledBackgroundDarkMboundView10x2a060x2a = 0;
        boolean viewModelMediaRouterVisible = false;
        int viewModelShowToolbarViewVISIBLEViewGONE = 0;
        int viewModelShowUpdateButtonView8View0 = 0;
        boolean viewModelShowUpdateButton = false;
        boolean viewModelShowToolbar = false;
        int viewModelShowDABIndicatorViewVISIBLEViewGONE = 0;
        int viewModelDarkModeEnabledBackgroundColorRedMboundView40SVGColorBlack = 0;
        int viewModelMediaRouterVisibleMediaRouterButtonVISIBLEMediaRouterButtonGONE = 0;

        // 0x7f covers every bit this class raises; with none set, only the included binding is
        // flushed at the end.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Each mask is the field's own bit plus 0x1 and 0x40. For example, a topNotchInset
                // change sets 0x4, and 0x4 & 0x45 is nonzero, so the inset is re-read here and
                // reapplied below. Because 0x4 & 0x43 is zero, no colours are recomputed.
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
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }


                    // read viewModel.mediaRouterVisible ? View.VISIBLE : View.GONE
                    viewModelMediaRouterVisibleMediaRouterButtonVISIBLEMediaRouterButtonGONE = ((viewModelMediaRouterVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Mask 0x41 has no single-field bit, because these two properties have none in
                // onChangeViewModel.
                if ((dirtyFlags & 0x41L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showToolbar
                            viewModelShowToolbar = viewModel.showToolbar;
                            // read viewModel.showUpdateButton
                            viewModelShowUpdateButton = viewModel.showUpdateButton;
                        }
                    if((dirtyFlags & 0x41L) != 0) {
                        if(viewModelShowToolbar) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x41L) != 0) {
                        if(viewModelShowUpdateButton) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read viewModel.showToolbar ? View.VISIBLE : View.GONE
                    viewModelShowToolbarViewVISIBLEViewGONE = ((viewModelShowToolbar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.showUpdateButton ? View.VISIBLE : View.GONE
                    viewModelShowUpdateButtonView8View0 = ((viewModelShowUpdateButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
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
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                    // read viewModel.showDABIndicator ? View.VISIBLE : View.GONE
                    viewModelShowDABIndicatorViewVISIBLEViewGONE = ((viewModelShowDABIndicator) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Every dark-mode colour is resolved from resources on each pass that enters this
                // branch. With darkModeEnabled true, mboundView0 and mboundView1 get
                // background_dark, mboundView4's icon gets grey_86, both text views get white, and
                // mboundView8 becomes VISIBLE.
                if ((dirtyFlags & 0x43L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.darkModeEnabled
                            viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                        }
                    if((dirtyFlags & 0x43L) != 0) {
                        if(viewModelDarkModeEnabled) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x2000000L;
                        }
                    }


                    // read viewModel.darkModeEnabled ? @android:color/white : @color/grey_3a
                    viewModelDarkModeEnabledBackgroundAndroidColorWhiteViewMboundView60x3a060x3a = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView6, android.R.color.white)) : (getColorFromResource(mboundView6, R.color.grey_3a)));
                    // read viewModel.darkModeEnabled ? View.VISIBLE : View.GONE
                    viewModelDarkModeEnabledMboundView80View8VISIBLEViewGONE = ((viewModelDarkModeEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.darkModeEnabled ? @color/grey_86 : @color/grey_3a
                    viewModelDarkModeEnabledBackgroundDarkMboundView80x862x57 = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView4, R.color.grey_86)) : (getColorFromResource(mboundView4, R.color.grey_3a)));
                    // read viewModel.darkModeEnabled ? @color/background_dark : @color/background
                    viewModelDarkModeEnabledBackgroundDarkBackground = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView0, R.color.background_dark)) : (getColorFromResource(mboundView0, R.color.background)));
                    // read viewModel.darkModeEnabled ? @android:color/white : @color/grey_3a
                    viewModelDarkModeEnabledBackgroundDarkMboundView10x2a060x2a = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView9, android.R.color.white)) : (getColorFromResource(mboundView9, R.color.grey_3a)));
                    // read viewModel.darkModeEnabled ? @color/background_dark : @color/primary
                    viewModelDarkModeEnabledBackgroundColorRedMboundView40SVGColorBlack = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView1, R.color.background_dark)) : (getColorFromResource(mboundView1, R.color.primary)));
                }
        }
        // The apply steps below reuse the read masks, so each view is set only when one of its
        // inputs, the view model or a full rebind changed.
        if ((dirtyFlags & 0x41L) != 0) {

            this.mboundView1.setVisibility(viewModelShowToolbarViewVISIBLEViewGONE);
            this.mboundView10.setVisibility(viewModelShowUpdateButtonView8View0);
        }
        // Static setup that depends on no variable runs only on a full rebind: the button
        // background, both click listeners and a null toolbar title.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView11, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView11.getContext(), R.drawable.rounded_rp_color_button_selector));
            this.mboundView11.setOnClickListener(mCallback62);
            this.mboundView4.setOnClickListener(mCallback61);
            this.toolBar.setTitle((java.lang.CharSequence)null);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            uk.co.eldavan.base.view.ContentFrame.setPaddingTop(this.mboundView2, viewModelTopNotchInset);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDarkModeEnabledBackgroundDarkBackground));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDarkModeEnabledBackgroundColorRedMboundView40SVGColorBlack));
            uk.co.eldavan.base.utils.RPDataBindingComponent.setImageIconColor(this.mboundView4, viewModelDarkModeEnabledBackgroundDarkMboundView80x862x57);
            this.mboundView6.setTextColor(viewModelDarkModeEnabledBackgroundAndroidColorWhiteViewMboundView60x3a060x3a);
            this.mboundView8.setVisibility(viewModelDarkModeEnabledMboundView80View8VISIBLEViewGONE);
            this.mboundView9.setTextColor(viewModelDarkModeEnabledBackgroundDarkMboundView10x2a060x2a);
        }
        // Visibility is set on the included layout's root view, while its text goes through the
        // included binding's own setter.
        if ((dirtyFlags & 0x49L) != 0) {

            this.mboundView51.getRoot().setVisibility(viewModelShowDABIndicatorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.mboundView51.setIndicatorText(viewModelDabIndicatorText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mediaRouterButton.setVisibility(viewModelMediaRouterVisibleMediaRouterButtonVISIBLEMediaRouterButtonGONE);
        }
        // Runs the included binding's pending pass after this one, so text set just above reaches
        // its views in the same pass.
        executeBindingsOn(mboundView51);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
            // The view model is read once per click; when none is set, the click does nothing.
            fr.eldavan.android.viewmodel.fragment.RPCategoriesOnBoardingFragmentVM viewModel = mViewModel;
            boolean viewModelNotNull = false;

        switch(sourceId) {
            // Source 1 comes from the mboundView4 image and calls close; source 2 comes from the
            // mboundView11 button and calls update. Other ids are ignored.
            case 1: {

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    // viewModel.close
                    
                    viewModel.close();
                }
                break;
            }
            case 2: {

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    // viewModel.update
                    
                    viewModel.update();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
