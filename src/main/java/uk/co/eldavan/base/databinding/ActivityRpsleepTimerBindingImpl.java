/*
 * Binds the sleep timer screen's view model to an app bar, a toolbar, an icon button, info text, a
 * media route button, six radio buttons and an included DAB service indicator layout. Property
 * notifications from the view model set bits in mDirtyFlags. executeBindings takes a snapshot of
 * those bits and updates only the indicator's visibility and text and the route button's
 * visibility. Fixed colours, the app bar background, the click listener and an empty toolbar title
 * are applied only on a full invalidation. A click on the icon button arrives in
 * _internalCallbackOnClick, which calls close() on the current view model if one is set.
 */
package uk.co.eldavan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

public class ActivityRpsleepTimerBindingImpl extends ActivityRpsleepTimerBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are sixteen slots. The toolbar in slot 2 contains the included indicator layout,
        // whose binding lands in slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(2, 
            new String[] {"dab_service_indicator_layout"},
            new int[] {12},
            new int[] {R.layout.dab_service_indicator_layout});
        // These three views are found by their resource id rather than by tag and fill slots 13,
        // 14 and 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytSleepTime, 13);
        sViewsWithIds.put(R.id.txtSleepTime, 14);
        sViewsWithIds.put(R.id.radGroup, 15);
    }
    @NonNull
    private final uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding dabIndicator;
    @NonNull
    private final uk.co.eldavan.base.view.RPImageButton iconButton;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView infoText;
    private final android.view.View.OnClickListener mCallback1;

    public ActivityRpsleepTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityRpsleepTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable field slot, which holds the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton) bindings[5]
            , (com.renvolia.framework.mvvvm.view.AIMRadioButton) bindings[7]
            , (com.renvolia.framework.mvvvm.view.AIMRadioButton) bindings[10]
            , (com.renvolia.framework.mvvvm.view.AIMRadioButton) bindings[11]
            , (com.renvolia.framework.mvvvm.view.AIMRadioButton) bindings[8]
            , (com.renvolia.framework.mvvvm.view.AIMRadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[15]
            , (com.renvolia.framework.mvvvm.view.AIMRadioButton) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[14]
            );
        this.appBar.setTag(null);
        this.lytRoot.setTag(null);
        this.dabIndicator = (uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding) bindings[12];
        // Registered as contained so the indicator's own bindings are tied to this binding's
        // lifecycle and execution.
        setContainedBinding(this.dabIndicator);
        this.iconButton = (uk.co.eldavan.base.view.RPImageButton) bindings[3];
        this.iconButton.setTag(null);
        this.infoText = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4];
        this.infoText.setTag(null);
        this.mediaRouterButton.setTag(null);
        // Unlike the cleared tags above, each radio button keeps a string tag that code can read
        // back. For example, rad1Hour yields "60" and radOff yields "-1".
        this.rad15Mins.setTag("15");
        this.rad1Hour.setTag("60");
        this.rad2Hours.setTag("120");
        this.rad30Mins.setTag("30");
        this.rad45Mins.setTag("45");
        this.radOff.setTag("-1");
        this.toolBar.setTag(null);
        setRootTag(root);
        // Clicks through this listener come back into _internalCallbackOnClick with sourceId 1. It
        // is created here so it already exists when the 0x10 block attaches it.
        mCallback1 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. Every mask in executeBindings (0x1f, 0x19, 0x15,
                // 0x13, 0x10) contains it, so the first pass sets everything.
                mDirtyFlags = 0x10L;
        }
        dabIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included indicator's pending work also counts, because it executes inside this
        // binding's pass.
        if (dabIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.activity.sleeptimer.RPSleepTimerActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.activity.sleeptimer.RPSleepTimerActivityVM ViewModel) {
        // Observes the new view model in slot 0 and releases any previously observed one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in the 0x19, 0x15 and 0x13 masks, so a new view model refreshes all three
            // dynamic values. It does not redo the fixed styling, which needs 0x10.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dabIndicator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.activity.sleeptimer.RPSleepTimerActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.activity.sleeptimer.RPSleepTimerActivityVM ViewModel, int fieldId) {
        // Each property maps to a bit. For example, a dabIndicatorText notification sets 0x4,
        // which matches 0x1f and 0x15 only, so just setIndicatorText runs. An unlisted property
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showDABIndicator) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.dabIndicatorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.mediaRouterVisible) {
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
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes made during this pass
            // mark the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.activity.sleeptimer.RPSleepTimerActivityVM viewModel = mViewModel;
        boolean viewModelMediaRouterVisible = false;
        int viewModelMediaRouterVisibleViewVISIBLEViewGONE = 0;
        int viewModelShowDABIndicatorViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDabIndicatorText = null;
        boolean viewModelShowDABIndicator = false;

        // 0x1f covers every bit that reads the view model. If nothing in it is set, all property
        // reads are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // With a null view model the defaults stay: false, and so GONE for both
                    // visibilities, and null text.
                    if (viewModel != null) {
                        // read viewModel.mediaRouterVisible
                        viewModelMediaRouterVisible = viewModel.mediaRouterVisible;
                    }
                // Records which branch of the visibility choice was taken: 0x100 for VISIBLE and
                // 0x80 for GONE.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelMediaRouterVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.mediaRouterVisible ? View.VISIBLE : View.GONE
                    viewModelMediaRouterVisibleViewVISIBLEViewGONE = ((viewModelMediaRouterVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dabIndicatorText
                        viewModelDabIndicatorText = viewModel.dabIndicatorText;
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDABIndicator
                        viewModelShowDABIndicator = viewModel.showDABIndicator;
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelShowDABIndicator) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.showDABIndicator ? View.VISIBLE : View.GONE
                    viewModelShowDABIndicatorViewVISIBLEViewGONE = ((viewModelShowDABIndicator) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // This block runs only on a full invalidation, never on setViewModel or a property change.
        // Each colour is resolved against the view's own context.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewBindingAdapter.setBackground(this.appBar, Converters.convertColorToDrawable(getColorFromResource(this.appBar, R.color.background_dark)));
            this.iconButton.setOnClickListener(mCallback1);
            uk.co.eldavan.base.utils.RPDataBindingComponent.setImageIconColor(this.iconButton, getColorFromResource(this.iconButton, R.color.grey_86));
            this.infoText.setTextColor(getColorFromResource(this.infoText, android.R.color.white));
            this.rad15Mins.setTextColor(getColorFromResource(this.rad15Mins, android.R.color.white));
            this.rad1Hour.setTextColor(getColorFromResource(this.rad1Hour, android.R.color.white));
            this.rad2Hours.setTextColor(getColorFromResource(this.rad2Hours, android.R.color.white));
            this.rad30Mins.setTextColor(getColorFromResource(this.rad30Mins, android.R.color.white));
            this.rad45Mins.setTextColor(getColorFromResource(this.rad45Mins, android.R.color.white));
            this.radOff.setTextColor(getColorFromResource(this.radOff, android.R.color.white));
            // The toolbar title is set to null, so no title text shows.
            this.toolBar.setTitle((CharSequence) null);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Visibility is applied to the included layout's root view, which hides the whole
            // indicator layout.
            this.dabIndicator.getRoot().setVisibility(viewModelShowDABIndicatorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.dabIndicator.setIndicatorText(viewModelDabIndicatorText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mediaRouterButton.setVisibility(viewModelMediaRouterVisibleViewVISIBLEViewGONE);
        }
        // The indicator's own bindings run after its text was set above, in the same pass.
        executeBindingsOn(dabIndicator);
    }
    /**
     * There is only one callback, so sourceId and the clicked view are not consulted. A click
     * while no view model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        uk.co.eldavan.base.viewmodel.activity.sleeptimer.RPSleepTimerActivityVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.close();
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.showDABIndicator
        flag 2 (0x4L): viewModel.dabIndicatorText
        flag 3 (0x8L): viewModel.mediaRouterVisible
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.showDABIndicator ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.showDABIndicator ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.mediaRouterVisible ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.mediaRouterVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
