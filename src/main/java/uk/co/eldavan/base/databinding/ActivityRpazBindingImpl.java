/*
 * Binds an RPAZActivityVM to an activity layout made of a toolbar with a title text view, a DAB
 * indicator include, a media-route button, a content frame and a sliding playbar panel that holds
 * its own included playbar binding. Property changes from the view model reach onFieldChange,
 * which sets bits in mDirtyFlags. executeBindings later copies and clears those bits, re-reads
 * only the affected properties and pushes them to the views, then runs both included bindings. The
 * same view model object is also handed to the playbar include and observed a second time under
 * local id 0. A toolbar navigation click comes back through _internalCallbackOnClick.
 */
package uk.co.eldavan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.generated.callback.OnClickListener;
import uk.co.eldavan.base.view.ContentFrame;
import uk.co.eldavan.base.view.RPSlidingUpPanelLayout;
import uk.co.eldavan.base.view.RPToolTipLayout;
import uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton;
import uk.co.eldavan.base.viewmodel.activity.az.RPAZActivityVM;
import uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM;

/**
 * Implements OnClickListener.Listener so that the click wrapper built in the constructor can call
 * _internalCallbackOnClick with source id 1.
 */
public class ActivityRpazBindingImpl extends ActivityRpazBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots: slot 2 (indicatorContainer) hosts the DAB indicator include, which is
        // bound into slot 7, and slot 6 (slidingLayout) hosts the expandable playbar include in
        // slot 8; mapBindings fills the array that the private constructor casts from.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"dab_service_indicator_layout"},
            new int[] {7},
            new int[] {R.layout.dab_service_indicator_layout});
        sIncludes.setIncludes(6, 
            new String[] {"expandable_playbar_layout"},
            new int[] {8},
            new int[] {R.layout.expandable_playbar_layout});
        sViewsWithIds = new SparseIntArray();
        // The tooltip container has no expressions, so mapBindings finds it by id and stores it in
        // slot 9.
        sViewsWithIds.put(R.id.tooltipContainer, 9);
    }
    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final LinearLayout indicatorContainer;
    @NonNull
    private final DabServiceIndicatorLayoutBinding mboundView0;
    @Nullable
    private final AimTextView mboundView3;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x400. Bit 0x1 is
     * the playbar registration, 0x2 the included playbar, 0x4 the whole view model, 0x8 to 0x200
     * single properties and 0x400 a full refresh; higher bits are only ever set on the local copy
     * inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityRpazBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRpazBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (ExpandablePlaybarLayoutBinding) bindings[8]
            , (ContentFrame) bindings[5]
            , (ThemeableMediaRouteButton) bindings[4]
            , (RPSlidingUpPanelLayout) bindings[6]
            , (Toolbar) bindings[1]
            , (RPToolTipLayout) bindings[9]
            );
        this.setContainedBinding(this.expandedPlaybarLayout);
        // Each view's tag is cleared once mapBindings has used the tags to locate the views.
        this.lytContentFrame.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.indicatorContainer = (LinearLayout) bindings[2];
        this.indicatorContainer.setTag(null);
        this.mboundView0 = (DabServiceIndicatorLayoutBinding) bindings[7];
        this.setContainedBinding(this.mboundView0);
        this.mboundView3 = (AimTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mediaRouterButton.setTag(null);
        this.slidingLayout.setTag(null);
        this.toolBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is contained in every mask that executeBindings tests, so the next pass
                // recomputes and re-applies every value; plain assignment is enough because any
                // bits it overwrites would be covered anyway.
                mDirtyFlags = 0x400L;
        }
        mboundView0.invalidateAll();
        expandedPlaybarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either included binding also counts, even when this binding's own
            // flags are zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (expandedPlaybarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((RPAZActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RPAZActivityVM ViewModel) {
        // Observes the new view model under local field id 2, so its property callbacks reach
        // onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in every view-model mask, so the next pass re-reads every bound property of
            // the new object.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        expandedPlaybarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each observed local field to its handler; true tells the base class that a rebind
        // is needed, and false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeRPPlaybarActivityVMViewModel((RPPlaybarActivityVM) object, fieldId);
            case 1 :
                return onChangeExpandedPlaybarLayout((ExpandablePlaybarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((RPAZActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRPPlaybarActivityVMViewModel(RPPlaybarActivityVM ViewModel, int fieldId) {
        // Only a whole-object change counts here; 0x1 falls inside mask 0x405, so it re-sends the
        // view model to the playbar include.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpandedPlaybarLayout(ExpandablePlaybarLayoutBinding ExpandedPlaybarLayout, int fieldId) {
        // Bit 0x2 appears in none of the masks in executeBindings, so this recomputes nothing
        // here; the include itself is rerun by executeBindingsOn at the end.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(RPAZActivityVM ViewModel, int fieldId) {
        // Each property sets its own bit; for example BR.title sets 0x8, which only mask 0x40c
        // matches, so the next pass re-reads and re-applies just the title.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showDABIndicator) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.dabIndicatorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.mediaRouterVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.playbarVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.bouncePlaybar) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.expandPlaybar) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RPAZActivityVM viewModel = mViewModel;
        boolean expandPlaybarViewModel = false;
        RPAZActivityVM playbarActivityViewModel = null;
        boolean bouncePlaybarViewModel = false;
        String titleViewModel = null;
        boolean titleIsNull = false;
        int mediaRouterVisibility = 0;
        String dabIndicatorTextViewModel = null;
        int dabIndicatorVisibility = 0;
        boolean playbarVisibleViewModel = false;
        String defaultTitle = null;
        float controlsMiniHeight = 0f;
        float zeroSpacing = 0f;
        float contentMarginBottom = 0f;

        // 0x7fd covers every source bit except 0x2, the included-layout change.
        if ((dirtyFlags & 0x7fdL) != 0) {

            if ((dirtyFlags & 0x444L) != 0) {
                // read viewModel.mediaRouterVisible
                boolean mediaRouterVisibleViewModel = (viewModel != null) ? viewModel.mediaRouterVisible : false;
                dirtyFlags |= mediaRouterVisibleViewModel ? 0x40000L : 0x20000L;
                // read viewModel.mediaRouterVisible ? View.VISIBLE : View.GONE
                mediaRouterVisibility = mediaRouterVisibleViewModel ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                // read viewModel.expandPlaybar
                expandPlaybarViewModel = (viewModel != null) ? viewModel.expandPlaybar : false;
            }
            // The same viewModel reference is observed under local id 0, so a whole-object change
            // on it sets 0x1; mask 0x405 fires when the model is replaced, re-notified or fully
            // refreshed.
            if ((dirtyFlags & 0x405L) != 0) {
                // the view model also backs the included playbar layout
                playbarActivityViewModel = viewModel;
                updateRegistration(0, playbarActivityViewModel);
            }
            if ((dirtyFlags & 0x424L) != 0) {
                // read viewModel.dabIndicatorText
                dabIndicatorTextViewModel = (viewModel != null) ? viewModel.dabIndicatorText : null;
            }
            if ((dirtyFlags & 0x504L) != 0) {
                // read ViewDataBinding.safeUnbox(viewModel.bouncePlaybar)
                bouncePlaybarViewModel = ViewDataBinding.safeUnbox((viewModel != null) ? viewModel.bouncePlaybar : null);
            }
            if ((dirtyFlags & 0x414L) != 0) {
                // read viewModel.showDABIndicator
                boolean showDABIndicatorViewModel = (viewModel != null) ? viewModel.showDABIndicator : false;
                dirtyFlags |= showDABIndicatorViewModel ? 0x4000L : 0x2000L;
                // read viewModel.showDABIndicator ? View.VISIBLE : View.GONE
                dabIndicatorVisibility = showDABIndicatorViewModel ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x40cL) != 0) {
                // read viewModel.title
                titleViewModel = (viewModel != null) ? viewModel.title : null;
                titleIsNull = titleViewModel == null;
                // A null title sets 0x10000, which is the only case that loads the default string.
                // Example: with 0x8 dirty and title null, 0x40c matches, titleIsNull is true,
                // 0x10000 is set, defaultTitle is read, and the text view shows the header string.
                dirtyFlags |= titleIsNull ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x484L) != 0) {
                // read viewModel.playbarVisible
                playbarVisibleViewModel = (viewModel != null) ? viewModel.playbarVisible : false;
                // Picks which dimension to load: true sets 0x1000 (controls_mini_height) and false
                // sets 0x800 (zero_spacing), so only the one that is needed is read from
                // resources.
                dirtyFlags |= playbarVisibleViewModel ? 0x1000L : 0x800L;
            }
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            defaultTitle = getRoot().getContext().getString(R.string.header_all_stations_title);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            controlsMiniHeight = getRoot().getContext().getResources().getDimension(R.dimen.controls_mini_height);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            zeroSpacing = getRoot().getContext().getResources().getDimension(R.dimen.zero_spacing);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            // read viewModel.playbarVisible ? @dimen/controls_mini_height : @dimen/zero_spacing
            contentMarginBottom = playbarVisibleViewModel ? controlsMiniHeight : zeroSpacing;
        }
        if ((dirtyFlags & 0x40cL) != 0) {
            // read viewModel.title ?? @string/header_all_stations_title
            titleViewModel = titleIsNull ? defaultTitle : titleViewModel;
        }

        if ((dirtyFlags & 0x405L) != 0) {
            this.expandedPlaybarLayout.setViewModel(playbarActivityViewModel);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            ContentFrame.setLayoutMarginBottom(this.lytContentFrame, contentMarginBottom);
            RPSlidingUpPanelLayout.setShowPlayer(this.slidingLayout, playbarVisibleViewModel);
        }
        if ((dirtyFlags & 0x414L) != 0) {
            this.mboundView0.getRoot().setVisibility(dabIndicatorVisibility);
        }
        if ((dirtyFlags & 0x424L) != 0) {
            this.mboundView0.setIndicatorText(dabIndicatorTextViewModel);
        }
        if ((dirtyFlags & 0x40cL) != 0) {
            // The title is shown in mboundView3 rather than through the toolbar's own title.
            TextViewBindingAdapter.setText(this.mboundView3, titleViewModel);
        }
        if ((dirtyFlags & 0x444L) != 0) {
            this.mediaRouterButton.setVisibility(mediaRouterVisibility);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            RPSlidingUpPanelLayout.bounce(this.slidingLayout, bouncePlaybarViewModel);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            RPSlidingUpPanelLayout.setPanelExpanded(this.slidingLayout, expandPlaybarViewModel);
        }
        // Listeners are rebound only when the view model is replaced or on a full refresh; the
        // view model serves as both listener arguments.
        if ((dirtyFlags & 0x404L) != 0) {
            RPSlidingUpPanelLayout.setPanelListeners(this.slidingLayout, viewModel, viewModel);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            this.toolBar.setNavigationOnClickListener(mCallback1);
            // Runs only on a full refresh, which wires the navigation click and clears the
            // toolbar's built-in title.
            this.toolBar.setTitle((CharSequence) null);
        }
        // The included bindings run after this binding's values are applied, so their own pending
        // changes land in the same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(expandedPlaybarLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        RPAZActivityVM viewModel = mViewModel;
        // sourceId is not checked because mCallback1 is the only callback; with no view model set,
        // the click does nothing.
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.close();
        }
    }
}
