/*
 * Binds a playbar layout's six views to a playbar activity view model and its nested playbar view
 * model. Observable changes reach onFieldChange, which sets one bit per property in the dirty
 * mask. Later, executeBindings takes that mask, reads only the values the set bits need, and
 * pushes them into the views. Click listeners route four callback ids back into
 * _internalCallbackOnClick, which calls into the current view model. All dirty-mask reads and
 * writes are guarded by synchronizing on the binding.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * Keeps a single dirty bit mask. The playbar object (0x1), the view model (0x2), playButton (0x4),
 * isFavourite (0x8), titleOne (0x10), titleTwo (0x20), playbarExpansion (0x40) and
 * isContentAvailable (0x80) each set one bit. 0x100 forces a full refresh. Bits from 0x200 upward
 * are only set locally inside executeBindings to record which branch a condition took.
 */
public class PlaybarControlsBindingSw533dpImpl extends PlaybarControlsBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view mapped here is reached by its index in the bindings array, not by an
     * extra id table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    /**
     * Click listener with callback id 4, attached to the share button only while content is
     * available.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    /**
     * Click listener with callback id 1, attached to the play/stop/pause button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    /**
     * Click listener with callback id 2, attached to the progress bar so a tap on it acts like a
     * tap on the play button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Walks the given root views and collects six bound views into an array, which the private
     * constructor then unpacks by index.
     */
    public PlaybarControlsBindingSw533dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the bindings array in a fixed slot order. Slot 0 is the play/stop/pause button, 1
     * the progress bar, 2 favourites, 3 share, 4 the title and 5 the subtitle.
     */
    private PlaybarControlsBindingSw533dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 2 is the number of observed local fields. Slot 0 watches the playbar view model and
        // slot 1 the activity view model, matching the cases in onFieldChange.
        super(bindingComponent, roots[0], 2
            , (uk.co.eldavan.base.view.RPImageButton) bindings[0]
            , (uk.co.eldavan.base.view.RPAnimatedHapticImageButton) bindings[2]
            , (uk.co.eldavan.base.view.RPImageButton) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
            );
        // Clears the tags that were used to locate the views, so the views keep no leftover tag
        // values.
        this.btnPlayerPlayStopPause.setTag(null);
        this.imgBtnFavourites.setTag(null);
        this.imgBtnShare.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.txtVwPlaybarSubTitle.setTag(null);
        this.txtVwPlaybarTitle.setTag(null);
        // Marks the roots as owned by this binding.
        setRootTag(roots);
        // listeners
        mCallback82 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 3);
        // Callback ids must match the switch cases in _internalCallbackOnClick. If an id changes
        // here, the click silently does nothing or reaches the wrong action.
        mCallback83 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 4);
        mCallback80 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        mCallback81 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit so the first pass binds every view and attaches the listeners.
        // Listeners are attached only when 0x100 is set.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with 0x100 rather than ORing it in. Every section mask in
     * executeBindings includes 0x100, so the next pass recomputes every value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings. The lock is released before this call so the rebind request
        // does not run while the mask is held.
        requestRebind();
    }

    /**
     * Reports true while any bit, from any source, is still waiting to be bound.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the viewModel variable id and returns false for any other id, so callers can
     * tell the variable was not used.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM ViewModel) {
        // Moves observation in slot 1 to the new object, so property changes on it arrive in
        // onFieldChange as localFieldId 1. A null argument just stops observation.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 appears in every section mask, so a new view model refreshes all view
            // model-derived values but does not reattach listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Dispatches by observation slot: 0 for the playbar view model, 1 for the activity view model.
     * An unknown slot returns false, meaning the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlayBar((uk.co.eldavan.base.viewmodel.view.RPPlayBarVM) object, fieldId);
            case 1 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each playbar property id to its own dirty bit and returns true only for properties this
     * layout uses. Any other property id returns false and sets nothing.
     */
    private boolean onChangeViewModelPlayBar(uk.co.eldavan.base.viewmodel.view.RPPlayBarVM ViewModelPlayBar, int fieldId) {
        // A whole-object change (BR._all) sets bit 0x1. That bit appears in the play-button,
        // favourite and both title masks, so all four are recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.playButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.isFavourite) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.titleOne) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.titleTwo) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the activity view model. A whole-object change sets 0x2, which refreshes everything
     * derived from it, while expansion and content-availability changes set only their own bits.
     */
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.playbarExpansion) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.isContentAvailable) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes each value only when its section mask overlaps the snapshot, then applies the
     * results to the views in a second group of mask checks. The compute step must come first
     * because the apply step reuses the local values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. A change that arrives during the pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read view model
        uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM viewModel = mViewModel;
        // read view model playbar expansion
        float viewModelPlaybarExpansion = 0;
        // read view model playbar expansion play stop pause button alpha
        float viewModelPlaybarExpansionPlayStopPauseButtonAlpha = 0;
        // read view model playbar title x offset
        int viewModelPlaybarTitleXOffset = 0;
        // read view model is content available
        boolean viewModelIsContentAvailable = false;
        // read view model playBar
        uk.co.eldavan.base.viewmodel.view.RPPlayBarVM viewModelPlayBar = null;
        // read view model playBar is favourite
        boolean viewModelPlayBarIsFavourite = false;
        // read rootView context resources .getDimension(controls_playbar_width)...
        float rootViewContextResourcesGetDimensionControlsPlaybarWidth = 0;
        // read view model playBar titleOne
        java.lang.String viewModelPlayBarTitleOne = null;
        // read view model playBar playButton
        uk.co.eldavan.base.viewmodel.view.RPPlayBarVM.PlayButton viewModelPlayBarPlayButton = null;
        // read viewModelPlayBarPlayButtonPLAY
        boolean viewModelPlayBarPlayButtonPLAY = false;
        // read viewModelPlayBarPlayButtonPAUSE
        boolean viewModelPlayBarPlayButtonPAUSE = false;
        // read viewModelPlayBarPlayButtonBUFFER
        boolean viewModelPlayBarPlayButtonBUFFER = false;
        // read viewModelPlayBarIsFavouriteBtnPlayerPlayStopPauseAndroidDrawableRpHeartfullRedBtnPlayerPlayStopPauseAndroidDrawableRpHea
        android.graphics.drawable.Drawable viewModelPlayBarIsFavouriteBtnPlayerPlayStopPauseAndroidDrawableRpHeartfullRedBtnPlayerPlayStopPauseAndroidDrawableRpHea = null;
        // read playbCont_play_state
        android.graphics.drawable.Drawable playbContPlayState = null;
        // read ContextCompat.getColor(getRoot().getContext(), R.color.playbar_icon_color)
        int contextCompatGetColorGetRootGetContextRColorPlaybarIconColor = 0;
        // read ContextCompat.getColor(getRoot().getContext(), R.color.grey_4a)
        int contextCompatGetColorGetRootGetContextRColorGrey4a = 0;
        // read viewModelPlayBarPlayButtonPLAYBtnPlayerPlayStopPauseAndroidDrawableRpPlayWhiteBtnPlayerPlayStopPauseAndroidDrawableRpPlay
        android.graphics.drawable.Drawable viewModelPlayBarPlayButtonPLAYBtnPlayerPlayStopPauseAndroidDrawableRpPlayWhiteBtnPlayerPlayStopPauseAndroidDrawableRpPlay = null;
        // read viewModelIsContentAvailableContextCompatGetColorGetRootGetContextAndroidRColorWhiteContextCompatGetColorGetRootGetConte...
        int viewModelIsContentAvailableContextCompatGetColorGetRootGetContextAndroidRColorWhiteContextCompatGetColorGetRootGetConte = 0;
        // read viewModelPlayBarTitleTwo
        java.lang.String viewModelPlayBarTitleTwo = null;
        // read viewModelPlayBarPlayButtonBUFFER ? View.VISIBLE : View.INVISIBLE
        int viewModelPlayBarPlayButtonBUFFERViewVISIBLEViewINVISIBLE = 0;


        // Mask 0x142 covers full refresh, the view model and expansion. Example: with expansion
        // 0.25 and a controls_playbar_width dimension of 200 px, alpha is 0.75 and the offset is
        // (int)(0.25 × 200) = 50. A null view model or a null expansion unboxes to 0, giving alpha
        // 1 and offset 0.
        if ((dirtyFlags & 0x142L) != 0) {



                // read view model playbar expansion
                viewModelPlaybarExpansion = androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null ? viewModel.playbarExpansion : null);
                // read 1.0f - view model playbar expansion
                viewModelPlaybarExpansionPlayStopPauseButtonAlpha = (1.0f) - (viewModelPlaybarExpansion);


                // read rootView context resources .getDimension(controls_playbar_width)...
                rootViewContextResourcesGetDimensionControlsPlaybarWidth = getRoot().getContext().getResources().getDimension(R.dimen.controls_playbar_width);
                // read viewModel playbar expansion * rootViewContextResourcesGetDimensionControlsPlaybarWidth
                viewModelPlaybarTitleXOffset = (int) (viewModelPlaybarExpansion * rootViewContextResourcesGetDimensionControlsPlaybarWidth);
        }
        // Records which branch the availability check took: 0x4000 for available, 0x2000 for not.
        // Later sections use those bits to fetch only the color that is needed. A null view model
        // counts as not available.
        if ((dirtyFlags & 0x182L) != 0) {

                // read view model is content available
                viewModelIsContentAvailable = viewModel != null ? viewModel.isContentAvailable : false;
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModelIsContentAvailable) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Mask 0x13f covers any playbar-related bit. The nested checks below narrow it to
        // play-button, subtitle and favourite work.
        if ((dirtyFlags & 0x13fL) != 0) {

                // read view model playBar
                viewModelPlayBar = viewModel != null ? viewModel.playBar : null;
                // Moves observation in slot 0 to whichever playbar object the view model now
                // holds, so a replaced playbar is watched and the old one is released.
                updateRegistration(0, viewModelPlayBar);


                // read View viewModel playBar != null ? viewModel playBar title one : null
                viewModelPlayBarTitleOne = ((viewModelPlayBar != null) ? (viewModelPlayBar.titleOne) : (null));
            // Example: playButton BUFFER gives PLAY false and BUFFER true, so the progress bar
            // becomes VISIBLE. Any other value, including null, gives INVISIBLE, which hides the
            // bar but keeps its layout space.
            if ((dirtyFlags & 0x107L) != 0) {

                    // read View viewModel playBar != null ? viewModel playBar play button : null
                    viewModelPlayBarPlayButton = ((viewModelPlayBar != null) ? (viewModelPlayBar.playButton) : (null));

                    // read View viewModelPlayBarPlayButton == viewModel playBar PlayButton PLAY
                    viewModelPlayBarPlayButtonPLAY = (viewModelPlayBarPlayButton) == (uk.co.eldavan.base.viewmodel.view.RPPlayBarVM.PlayButton.PLAY);
                    // read View viewModelPlayBarPlayButton == view model RPPlayBarVM PlayButton BUFFER
                    viewModelPlayBarPlayButtonBUFFER = (viewModelPlayBarPlayButton) == (uk.co.eldavan.base.viewmodel.view.RPPlayBarVM.PlayButton.BUFFER);
                    // read viewModelPlayBarPlayButtonBUFFER ? View.VISIBLE : View.INVISIBLE
                    viewModelPlayBarPlayButtonBUFFERViewVISIBLEViewINVISIBLE = (viewModelPlayBarPlayButtonBUFFER) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                // Bit 0x400 means the play icon will be loaded, and bit 0x200 means PAUSE must
                // still be tested.
                if ((dirtyFlags & 0x107L) != 0) {
                    if (viewModelPlayBarPlayButtonPLAY) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Both branches set one of 0x8000 or 0x10000. This guarantees the icon-color
                // section at mask 0x18000 runs whenever the play button is recomputed.
                if ((dirtyFlags & 0x107L) != 0) {
                    if (viewModelPlayBarPlayButtonBUFFER) {
                            dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x123L) != 0) {

                    // read View viewModel playBar != null ? viewModel playBar title two : null
                    viewModelPlayBarTitleTwo = ((viewModelPlayBar != null) ? (viewModelPlayBar.titleTwo) : (null));
            }
            // A null playbar or a null isFavourite unboxes to false, so the button shows the
            // outlined white heart.
            if ((dirtyFlags & 0x10bL) != 0) {

                    // read view model playBar is favourite
                    viewModelPlayBarIsFavourite = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayBar != null ? viewModelPlayBar.isFavourite : null);
                // Sets 0x40000 when favourited and 0x20000 when not. This records the branch in
                // the same way as the other conditions.
                if ((dirtyFlags & 0x10bL) != 0) {
                    if (viewModelPlayBarIsFavourite) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModelPlayBarIsFavourite ? R.drawable.rp_heartfull_red : R.drawable.rp_heartsurround_white
                    viewModelPlayBarIsFavouriteBtnPlayerPlayStopPauseAndroidDrawableRpHeartfullRedBtnPlayerPlayStopPauseAndroidDrawableRpHea = androidx.appcompat.content.res.AppCompatResources.getDrawable(viewModelPlayBarIsFavourite ? imgBtnFavourites.getContext() : imgBtnFavourites.getContext(), viewModelPlayBarIsFavourite ? R.drawable.rp_heartfull_red : R.drawable.rp_heartsurround_white);
            }
        }
        // Loads the play drawable only when the play button equals PLAY, so unused drawables are
        // not inflated.
        if ((dirtyFlags & 0x400L) != 0) {

                // read AppCompatResources.getDrawable(btnPlayerPlayStopPause.getContext(), R.drawable.rp_play_white)
                viewModelPlayBarPlayButtonPLAYBtnPlayerPlayStopPauseAndroidDrawableRpPlayWhiteBtnPlayerPlayStopPauseAndroidDrawableRpPlay = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnPlayerPlayStopPause.getContext(), R.drawable.rp_play_white);
        }
        // Reached only when the button is not PLAY. PAUSE selects the pause drawable, and STOP,
        // BUFFER or null all fall through to the stop drawable.
        if ((dirtyFlags & 0x200L) != 0) {

                // read View viewModelPlayBarPlayButton == view model RPPlayBarVM PlayButton PAUSE
                viewModelPlayBarPlayButtonPAUSE = (viewModelPlayBarPlayButton) == (uk.co.eldavan.base.viewmodel.view.RPPlayBarVM.PlayButton.PAUSE);
            if ((dirtyFlags & 0x200L) != 0) {
                if (viewModelPlayBarPlayButtonPAUSE) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read View viewModelPlayBarPlayButtonPAUSE ? R.drawable.rp_pause_white : R.drawable.rp_stop_white
                playbContPlayState = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnPlayerPlayStopPause.getContext(), viewModelPlayBarPlayButtonPAUSE ? R.drawable.rp_pause_white : R.drawable.rp_stop_white);
        }
        // The play icon color is loaded in both the BUFFER and the non-BUFFER case, so the play
        // button is always tinted when its state is rebound.
        if ((dirtyFlags & 0x18000L) != 0) {



                // read ContextCompat.getColor(getRoot().getContext(), R.color.playbar_icon_color)
                contextCompatGetColorGetRootGetContextRColorPlaybarIconColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), R.color.playbar_icon_color);
        }
        // Grey is fetched only when content is unavailable, and white (next section) only when it
        // is available.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read View ContextCompat.getColor(getRoot().getContext(), R.color.grey_4a)
                contextCompatGetColorGetRootGetContextRColorGrey4a = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), R.color.grey_4a);
        }
        if ((dirtyFlags & 0x4000L) != 0) {

                // read View ContextCompat.getColor(getRoot().getContext(), android.R.color.white)
                viewModelIsContentAvailableContextCompatGetColorGetRootGetContextAndroidRColorWhiteContextCompatGetColorGetRootGetConte = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), android.R.color.white);
        }

        // Final choice of play-button drawable: the play image for PLAY, otherwise the
        // pause-or-stop drawable chosen above.
        if ((dirtyFlags & 0x107L) != 0) {

                // read viewModelPlayBarPlayButtonPLAY ? viewModelPlayBarPlayButtonPLAYBtnPlayerPlayStopPauseAndroidDrawableRpPlayWhiteBtnPlayerPlayStopPauseAndroidDrawableRpPlay : playbContPlayState
                playbContPlayState = ((viewModelPlayBarPlayButtonPLAY) ? (viewModelPlayBarPlayButtonPLAYBtnPlayerPlayStopPauseAndroidDrawableRpPlayWhiteBtnPlayerPlayStopPauseAndroidDrawableRpPlay) : (playbContPlayState));
        }

        // batch finished
        if ((dirtyFlags & 0x182L) != 0) {
            // read viewModelIsContentAvailable ? View ContextCompat.getColor(getRoot().getContext(), android.R.color.white) : contextCompatGetColorGetRootGetContextRColorGrey4a
            viewModelIsContentAvailableContextCompatGetColorGetRootGetContextAndroidRColorWhiteContextCompatGetColorGetRootGetConte = ((viewModelIsContentAvailable) ? (viewModelIsContentAvailableContextCompatGetColorGetRootGetContextAndroidRColorWhiteContextCompatGetColorGetRootGetConte) : (contextCompatGetColorGetRootGetContextRColorGrey4a));
        }
        // Listeners are set only on a full refresh. They forward to whatever view model is current
        // at click time, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            this.btnPlayerPlayStopPause.setOnClickListener(mCallback80);
            this.imgBtnFavourites.setOnClickListener(mCallback82);
            this.mboundView1.setOnClickListener(mCallback81);
        }
        // Applies the icon, its tint and the buffering indicator together, because all three
        // depend on the same play-button state.
        if ((dirtyFlags & 0x107L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnPlayerPlayStopPause, playbContPlayState);
            // Called with the color fetched under mask 0x18000, which is always loaded when this
            // block runs.
            uk.co.eldavan.base.view.RPImageButton.setButtonIconColor(this.btnPlayerPlayStopPause, contextCompatGetColorGetRootGetContextRColorPlaybarIconColor);
            this.mboundView1.setVisibility(viewModelPlayBarPlayButtonBUFFERViewVISIBLEViewINVISIBLE);
        }
        // setAlpha and setTranslationX need API 11 or above. Below that, the fade and slide of the
        // play button and progress bar are skipped.
        if ((dirtyFlags & 0x142L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                // As the playbar expands from 0 to 1, the button fades out and slides right by up
                // to the full controls width.
                this.btnPlayerPlayStopPause.setAlpha(viewModelPlaybarExpansionPlayStopPauseButtonAlpha);
                this.btnPlayerPlayStopPause.setTranslationX(viewModelPlaybarTitleXOffset);
                this.mboundView1.setAlpha(viewModelPlaybarExpansionPlayStopPauseButtonAlpha);
                this.mboundView1.setTranslationX(viewModelPlaybarTitleXOffset);
            }
        }
        // Shows the red filled heart when favourited, otherwise the outlined white heart.
        if ((dirtyFlags & 0x10bL) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgBtnFavourites, viewModelPlayBarIsFavouriteBtnPlayerPlayStopPauseAndroidDrawableRpHeartfullRedBtnPlayerPlayStopPauseAndroidDrawableRpHea);
        }
        // Unavailable content makes the share button unfocusable, grey and unclickable. Available
        // content makes it focusable, white and wires it to callback 4.
        if ((dirtyFlags & 0x182L) != 0) {
            // api target 1

            this.imgBtnShare.setFocusable(viewModelIsContentAvailable);
            uk.co.eldavan.base.view.RPImageButton.setButtonIconColor(this.imgBtnShare, viewModelIsContentAvailableContextCompatGetColorGetRootGetContextAndroidRColorWhiteContextCompatGetColorGetRootGetConte);
            // Passing false as the last argument leaves the share button without its click
            // listener, so a tap does nothing until content becomes available.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.imgBtnShare, mCallback83, viewModelIsContentAvailable);
        }
        // Mask 0x123 fires on titleTwo, the playbar or view model changing, or a full refresh. A
        // null playbar clears the subtitle text.
        if ((dirtyFlags & 0x123L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwPlaybarSubTitle, viewModelPlayBarTitleTwo);
        }
        // Mask 0x113 is the titleOne counterpart, so each title updates without touching the
        // other.
        if ((dirtyFlags & 0x113L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwPlaybarTitle, viewModelPlayBarTitleOne);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelIsNotNull;
        // viewModel
        uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM viewModel = mViewModel;
        // Reads mViewModel once into a local, so a view model swapped on another thread mid-click
        // cannot change which object is used. An id outside 1–4 does nothing.
        boolean viewModelPlayBarIsNotNull;
        // viewModel.playBar != null
        boolean viewModelPlayBarIsNotNull1;
        // viewModel.playBar
        uk.co.eldavan.base.viewmodel.view.RPPlayBarVM viewModelPlayBar = null;
        // viewModel != null
        viewModelIsNotNull = false;
        // Every case stops quietly when the view model or its playbar is null, so taps before
        // binding completes are ignored.
        switch(sourceId) {
            // Id 1 is the play/stop/pause button. It asks the playbar to switch state, and the
            // icon then updates through the playButton change path.
            case 1: {
                viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    // viewModel.playBar
                    viewModelPlayBar = viewModel.playBar;
                    // viewModel.playBar != null
                    viewModelPlayBarIsNotNull1 = viewModelPlayBar != null;
                    if (viewModelPlayBarIsNotNull1) {

                        viewModelPlayBar.onPlayStopPauseToggle();
                    }
                }
                break;
            }
            // Id 2 is the progress bar. It triggers the same toggle as the play button, so a tap
            // while buffering still reaches the playbar.
            case 2: {
                viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    // viewModel.playBar
                    viewModelPlayBar = viewModel.playBar;
                    // viewModel.playBar != null
                    viewModelPlayBarIsNotNull = viewModelPlayBar != null;
                    if (viewModelPlayBarIsNotNull) {

                        viewModelPlayBar.onPlayStopPauseToggle();
                    }
                }
                break;
            }
            // Id 3 is the favourites button. The heart drawable changes when the playbar reports
            // an isFavourite change.
            case 3: {
                viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    // viewModel.playBar
                    viewModelPlayBar = viewModel.playBar;
                    // viewModel.playBar != null
                    viewModelPlayBarIsNotNull = viewModelPlayBar != null;
                    if (viewModelPlayBarIsNotNull) {

                        viewModelPlayBar.addRemoveFavourite();
                    }
                }
                break;
            }
            // Id 4 is share. It calls the activity view model directly and needs no playbar, and
            // it can only be reached while content is available.
            case 4: {
                viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                        viewModel.onShare();
                }
                break;
            }
        }
    }
}
