/*
 * Binds a TV playback-controls layout to a playback controller view model, its play bar and its
 * now-playing item. Setters and change callbacks set bits in mDirtyFlags under a lock and request
 * a rebind. executeBindings takes and clears those bits, reads only the view-model values whose
 * bits are set, and pushes them into the buttons, search orb, container and title views. Clicks on
 * the seven controls go through numbered OnClickListener wrappers into _internalCallbackOnClick,
 * which forwards each one to the current view model. Registration slot 2 observes the view model
 * passed to setViewModel, while slots 0 and 1 are re-registered during each pass so they follow
 * playBar and nowPlaying.
 */
package uk.co.eldavan.base.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.generated.callback.OnClickListener;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.tv.view.RPPlaybackButton;
import uk.co.eldavan.base.tv.viewmodel.RPPlaybackControllerVM;
import uk.co.eldavan.base.view.RPSearchOrbView;
import uk.co.eldavan.base.viewmodel.view.RPPlayBarVM;
import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;

/**
 * Implements OnClickListener.Listener so that each click wrapper built in the constructor calls
 * back into _internalCallbackOnClick with its own source id.
 */
public class RpPlaybackControlsLayoutBindingImpl extends RpPlaybackControlsLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the wrapper layout is looked up by id, at array index 11; the views whose tags the
     * constructor clears are collected through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(uk.co.eldavan.base.R.id.lytPlaybackControlsWrapper, 11);
    }
    // views
    @NonNull private final android.widget.LinearLayout mboundView0;
    /**
     * The container whose visibility follows whether playBar has a current service.
     */
    @NonNull private final android.widget.LinearLayout mboundView4;
    // listeners
    @Nullable private final android.view.View.OnClickListener mCallback100;
    /**
     * Each wrapper carries a source id from 1 to 7 that selects a case in
     * _internalCallbackOnClick; the name suffix is not the id (mCallback94 has id 1, mCallback100
     * has id 7).
     */
    @Nullable private final android.view.View.OnClickListener mCallback99;
    @Nullable private final android.view.View.OnClickListener mCallback94;
    @Nullable private final android.view.View.OnClickListener mCallback95;
    @Nullable private final android.view.View.OnClickListener mCallback96;
    @Nullable private final android.view.View.OnClickListener mCallback98;
    @Nullable private final android.view.View.OnClickListener mCallback97;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's view tree and collects 12 views into an array whose indices the
     * private constructor relies on.
     */
    public RpPlaybackControlsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RpPlaybackControlsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 for playBar, 1 for nowPlaying, 2 for the view
        // model. By index the array holds 5 favourite, 9 next, 8 play/stop, 7 previous, 6 seek
        // backward, 10 seek forward, 11 wrapper, 3 search orb, and 1 and 2 the two titles.
        super(bindingComponent, root, 3
            , (uk.co.eldavan.base.tv.view.RPPlaybackButton) bindings[5]
            , (uk.co.eldavan.base.tv.view.RPPlaybackButton) bindings[9]
            , (uk.co.eldavan.base.tv.view.RPPlaybackButton) bindings[8]
            , (uk.co.eldavan.base.tv.view.RPPlaybackButton) bindings[7]
            , (uk.co.eldavan.base.tv.view.RPPlaybackButton) bindings[6]
            , (uk.co.eldavan.base.tv.view.RPPlaybackButton) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (uk.co.eldavan.base.view.RPSearchOrbView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.btnPlayerFavourite.setTag(null);
        this.btnPlayerNext.setTag(null);
        this.btnPlayerPlayStop.setTag(null);
        this.btnPlayerPrevious.setTag(null);
        this.btnPlayerSeekBackward.setTag(null);
        this.btnPlayerSeekForward.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and container 4 are given fixed string tags instead of null.
        this.mboundView0.setTag("one");
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag("three");
        this.searchOrbView.setTag(null);
        this.txtVwTitleOne.setTag(null);
        this.txtVwTitleTwo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new OnClickListener(this, 7);
        mCallback99 = new OnClickListener(this, 6);
        mCallback94 = new OnClickListener(this, 1);
        mCallback95 = new OnClickListener(this, 2);
        mCallback96 = new OnClickListener(this, 3);
        mCallback98 = new OnClickListener(this, 5);
        mCallback97 = new OnClickListener(this, 4);
        // Replaces the all-ones starting value of mDirtyFlags with 0x400 and schedules the first
        // pass.
        invalidateAll();
    }

    /**
     * 0x400 is the full-rebind bit. Every mask tested in executeBindings contains it, so the next
     * pass recomputes and applies every value, including the click listeners, the colour, the
     * fixed icons and the fixed focus ids that are set under 0x400 alone.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending. The read takes the same lock that every writer of mDirtyFlags
     * takes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false and leaves the binding unchanged,
     * and an object of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.tv.viewmodel.RPPlaybackControllerVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.eldavan.base.tv.viewmodel.RPPlaybackControllerVM ViewModel) {
        // Moves slot 2's observer from the previous view model to the new one; null leaves nothing
        // observed.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in every mask except the 0x400-only one. A new view model therefore refreshes
            // every bound value, but it leaves the listeners and the colour alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Bits from several changes add up until the pass reads them, so a burst of changes leads
        // to one recomputation.
        super.requestRebind();
    }

    /**
     * localFieldId is the registration slot. Returning true tells the base class that a rebind is
     * needed, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlayBar((uk.co.eldavan.base.viewmodel.view.RPPlayBarVM) object, fieldId);
            case 1 :
                return onChangeViewModelNowPlaying((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) object, fieldId);
            case 2 :
                return onChangeViewModel((uk.co.eldavan.base.tv.viewmodel.RPPlaybackControllerVM) object, fieldId);
        }
        return false;
    }
    /**
     * Property bits for playBar: _all sets 0x1, currentService 0x8, serviceType 0x10, isFavourite
     * 0x20 and playButton 0x40. Any other property returns false and triggers no rebind.
     */
    private boolean onChangeViewModelPlayBar(uk.co.eldavan.base.viewmodel.view.RPPlayBarVM ViewModelPlayBar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.currentService: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.serviceType: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.isFavourite: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.playButton: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * _all shares bit 0x2 with the view model's own nowPlaying notification, and only titleTwo has
     * its own bit, 0x80. titleOne, the line counts and the visibilities are refreshed only by
     * _all, a nowPlaying change, a new view model or a full rebind.
     */
    private boolean onChangeViewModelNowPlaying(uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModelNowPlaying, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.titleTwo: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * _all sets 0x4, the same bit as setViewModel. nowPlaying sets 0x2, which re-reads the item
     * and re-registers slot 1. 0x100 tracks nowPlayingFocusable and 0x200 tracks
     * favouritingEnabled. There is no case for playBar itself, so a replaced playBar is read again
     * only through 0x4 or a playBar-slot bit.
     */
    private boolean onChangeViewModel(uk.co.eldavan.base.tv.viewmodel.RPPlaybackControllerVM ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.nowPlaying: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.nowPlayingFocusable: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case BR.favouritingEnabled: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means a change that arrives during the pass
        // sets fresh bits for the next pass rather than being lost. The locals below keep their
        // defaults of 0, null and false whenever their block is skipped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on a single view model even if setViewModel runs
        // meanwhile.
        RPPlaybackControllerVM viewModel = mViewModel;
        int rpColor = 0;
        int previousFocusLeftId = 0;
        int nextFocusRightId = 0;
        int favouriteFocusLeftId = 0;
        int favouriteFocusRightId = 0;
        RPPlayBarVM.PlayButton playButton = null;
        boolean playButtonIsPlay = false;
        int currentServiceVisibility = 0;
        Drawable favouriteIcon = null;
        Drawable playStopIcon = null;
        int favouriteVisibility = 0;
        int seekVisibility = 0;
        int titleOneVisibility = 0;
        int titleTwoVisibility = 0;
        int titleOneLineCount = 0;
        int titleTwoLineCount = 0;
        String titleOne = null;
        String titleTwo = null;

        // Resolved only on a full rebind; every setOrbColor call that uses it sits under the same
        // 0x400 test.
        if ((dirtyFlags & 0x400L) != 0) {
            rpColor = ContextCompat.getColor(getRoot().getContext(), R.color.rp_color);
        }

        // 0x7ff covers all eleven tracked bits. The bits above it are set only in this local copy,
        // to record which branches this pass took.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // 0x47d joins every bit that a playBar-derived value depends on. Re-registering slot 0
            // here lets the observer follow a replaced playBar, or drop it when the value is null.
            if ((dirtyFlags & 0x47dL) != 0) {
                    // read viewModel.playBar
                    RPPlayBarVM viewModelPlayBar = (viewModel != null) ? viewModel.playBar : null;
                    updateRegistration(0, viewModelPlayBar);
                // For example, with OD the favourite button's right target and previous's left
                // target become seek backward, next's right target becomes seek forward, and both
                // seek buttons are VISIBLE. With any other type, including a null playBar,
                // favourite's right is previous, previous's left is favourite, the seek buttons
                // are GONE, and next's right points at next itself.
                if ((dirtyFlags & 0x415L) != 0) {
                        // read viewModel.playBar.serviceType
                    boolean serviceTypeIsOD = ((viewModelPlayBar != null) ? viewModelPlayBar.serviceType : null) == Services.ServiceType.OD;
                    if (serviceTypeIsOD) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                    }

                    previousFocusLeftId = serviceTypeIsOD ? R.id.btnPlayerSeekBackward : R.id.btnPlayerFavourite;
                    favouriteFocusRightId = serviceTypeIsOD ? R.id.btnPlayerSeekBackward : R.id.btnPlayerPrevious;
                    // seek buttons are only shown for on-demand content
                    seekVisibility = serviceTypeIsOD ? View.VISIBLE : View.GONE;
                    nextFocusRightId = serviceTypeIsOD ? R.id.btnPlayerSeekForward : R.id.btnPlayerNext;
                }
                // PLAY sets local bit 0x100000. Any other value, null included, sets 0x80000,
                // which makes the code after this block choose the pause or stop icon.
                if ((dirtyFlags & 0x445L) != 0) {
                        // read viewModel.playBar.playButton
                        playButton = (viewModelPlayBar != null) ? viewModelPlayBar.playButton : null;

                    playButtonIsPlay = playButton == RPPlayBarVM.PlayButton.PLAY;
                    if (playButtonIsPlay) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // A null currentService gives INVISIBLE rather than GONE, so the container keeps
                // its space in the layout.
                if ((dirtyFlags & 0x40dL) != 0) {
                        // read viewModel.playBar.currentService
                    boolean hasCurrentService = ((viewModelPlayBar != null) ? viewModelPlayBar.currentService : null) != null;
                    if (hasCurrentService) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }

                        // read (currentService != null) ? android.view.View.VISIBLE : android.view.View.INVISIBLE
                    currentServiceVisibility = hasCurrentService ? View.VISIBLE : View.INVISIBLE;
                }
                // A null playBar counts as not favourite. The heart icon is loaded with the
                // favourite button's own context.
                if ((dirtyFlags & 0x425L) != 0) {
                        // read viewModel.playBar.isFavourite
                    boolean isFavourite = ViewDataBinding.safeUnbox(Boolean.valueOf((viewModelPlayBar != null) ? viewModelPlayBar.isFavourite : false));
                    if (isFavourite) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }

                        // read isFavourite ? @drawable/heart_on_tv : @drawable/heart_tv
                    favouriteIcon = AppCompatResources.getDrawable(btnPlayerFavourite.getContext(), isFavourite ? R.drawable.heart_on_tv : R.drawable.heart_tv);
                }
            }
            // A null view model or a null nowPlayingFocusable unboxes to false, so left from
            // favourite then goes to the search orb rather than the now-playing card.
            if ((dirtyFlags & 0x504L) != 0) {
                    // read viewModel.nowPlayingFocusable
                boolean nowPlayingFocusable = ViewDataBinding.safeUnbox((viewModel != null) ? viewModel.nowPlayingFocusable : null);
                if (nowPlayingFocusable) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }

                    // read nowPlayingFocusable ? @id/nowPlayingCard : @id/searchOrbView
                favouriteFocusLeftId = nowPlayingFocusable ? R.id.nowPlayingCard : R.id.searchOrbView;
            }
            // Any change that touches a nowPlaying value re-registers slot 1 on the current item,
            // so item notifications keep arriving after nowPlaying is replaced.
            if ((dirtyFlags & 0x486L) != 0) {
                    // read viewModel.nowPlaying
                    RPPlayableItemVM viewModelNowPlaying = (viewModel != null) ? viewModel.nowPlaying : null;
                    updateRegistration(1, viewModelNowPlaying);
                // With a null nowPlaying both visibility flags stay false, so both titles become
                // GONE with line count 0 and titleOne null.
                if ((dirtyFlags & 0x406L) != 0) {
                    boolean viewModelNowPlayingTitleOneVisibility = false;
                    boolean viewModelNowPlayingTitleTwoVisibility = false;
                    if (viewModelNowPlaying != null) {
                            // read nowPlaying.titleOneVisibility
                            viewModelNowPlayingTitleOneVisibility = viewModelNowPlaying.getTitleOneVisibility();
                            // read nowPlaying.titleOneLineCount
                            titleOneLineCount = viewModelNowPlaying.getTitleOneLineCount();
                            // read nowPlaying.titleTwoLineCount
                            titleTwoLineCount = viewModelNowPlaying.getTitleTwoLineCount();
                            // read nowPlaying.titleTwoVisibility
                            viewModelNowPlayingTitleTwoVisibility = viewModelNowPlaying.getTitleTwoVisibility();
                            // read nowPlaying.titleOne
                            titleOne = viewModelNowPlaying.getTitleOne();
                    }
                    if (viewModelNowPlayingTitleOneVisibility) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                    if ((dirtyFlags & 0x406L) != 0) {
                        if (viewModelNowPlayingTitleTwoVisibility) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }

                        // read nowPlaying.titleOneVisibility ? android.view.View.VISIBLE : android.view.View.GONE
                    titleOneVisibility = viewModelNowPlayingTitleOneVisibility ? View.VISIBLE : View.GONE;
                        // read nowPlaying.titleTwoVisibility ? android.view.View.VISIBLE : android.view.View.GONE
                    titleTwoVisibility = viewModelNowPlayingTitleTwoVisibility ? View.VISIBLE : View.GONE;
                }
                // titleTwo is read under the wider 0x486 mask. A lone titleTwo notification (0x80)
                // therefore updates the text without touching the line counts or the visibilities.
                if (viewModelNowPlaying != null) {
                        // read nowPlaying.titleTwo
                        titleTwo = viewModelNowPlaying.getTitleTwo();
                }
            }
            // The favourite button is VISIBLE only when favouritingEnabled is true. A null view
            // model gives GONE.
            if ((dirtyFlags & 0x604L) != 0) {
                boolean viewModelFavouritingEnabled = false;
                if (viewModel != null) {
                        // read viewModel.favouritingEnabled
                        viewModelFavouritingEnabled = viewModel.favouritingEnabled;
                }
                if (viewModelFavouritingEnabled) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }

                    // read favouritingEnabled ? View.VISIBLE : View.GONE
                favouriteVisibility = viewModelFavouritingEnabled ? View.VISIBLE : View.GONE;
            }
        }

        // Reached only when the playButton block ran and the value was not PLAY. For example,
        // PAUSE gets the pause icon, and any other value, null included, gets the stop icon.
        if ((dirtyFlags & 0x80000L) != 0) {
            boolean playButtonIsPause = playButton == RPPlayBarVM.PlayButton.PAUSE;
            if (playButtonIsPause) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }

                // read playButton == PAUSE ? @drawable/button_player_pause_tv : @drawable/button_player_stop_tv
            playStopIcon = AppCompatResources.getDrawable(btnPlayerPlayStop.getContext(),
                    playButtonIsPause ? R.drawable.button_player_pause_tv : R.drawable.button_player_stop_tv);
        }
        // PLAY gets the play icon here. When the playButton block did not run, the null is never
        // applied, because setOrbIcon below sits under the same mask.
        if ((dirtyFlags & 0x445L) != 0) {
            if (playButtonIsPlay) {
                playStopIcon = AppCompatResources.getDrawable(btnPlayerPlayStop.getContext(), R.drawable.button_player_play_tv);
            }
        }
        else {
            playStopIcon = null;
        }

        // Each write uses the mask its value was computed under, so a view is touched only when
        // its inputs may have changed.
        if ((dirtyFlags & 0x504L) != 0) {
            this.btnPlayerFavourite.setNextFocusLeftId(favouriteFocusLeftId);
        }
        if ((dirtyFlags & 0x415L) != 0) {
            this.btnPlayerFavourite.setNextFocusRightId(favouriteFocusRightId);
            this.btnPlayerNext.setNextFocusRightId(nextFocusRightId);
            this.btnPlayerPrevious.setNextFocusLeftId(previousFocusLeftId);
            this.btnPlayerSeekBackward.setVisibility(seekVisibility);
            this.btnPlayerSeekForward.setVisibility(seekVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.btnPlayerFavourite.setVisibility(favouriteVisibility);
        }
        // Applied only on a full rebind. With OD, the focus chain from left to right is search
        // orb, favourite, seek backward, previous, play/stop, next, seek forward. Without OD it is
        // search orb, favourite, previous, play/stop, next.
        if ((dirtyFlags & 0x400L) != 0) {
            RPPlaybackButton.setOnPlaybackClick(this.btnPlayerFavourite, mCallback95);
            this.btnPlayerFavourite.setOrbColor(rpColor);

            this.btnPlayerNext.setNextFocusLeftId(uk.co.eldavan.base.R.id.btnPlayerPlayStop);
            RPPlaybackButton.setOnPlaybackClick(this.btnPlayerNext, mCallback99);
            this.btnPlayerNext.setOrbColor(rpColor);
            this.btnPlayerNext.setOrbIcon(AppCompatResources.getDrawable(this.btnPlayerNext.getContext(), R.drawable.button_player_next));

            // Play/stop is always placed between previous and next, whatever the service type.
            this.btnPlayerPlayStop.setNextFocusLeftId(uk.co.eldavan.base.R.id.btnPlayerPrevious);
            this.btnPlayerPlayStop.setNextFocusRightId(uk.co.eldavan.base.R.id.btnPlayerNext);
            RPPlaybackButton.setOnPlaybackClick(this.btnPlayerPlayStop, mCallback98);
            this.btnPlayerPlayStop.setOrbColor(rpColor);

            this.btnPlayerPrevious.setNextFocusRightId(uk.co.eldavan.base.R.id.btnPlayerPlayStop);
            RPPlaybackButton.setOnPlaybackClick(this.btnPlayerPrevious, mCallback97);
            this.btnPlayerPrevious.setOrbColor(rpColor);
            this.btnPlayerPrevious.setOrbIcon(AppCompatResources.getDrawable(this.btnPlayerPrevious.getContext(), R.drawable.button_player_previous));

            // These fixed targets match favourite's and previous's OD targets, which are the only
            // case where this button is visible.
            this.btnPlayerSeekBackward.setNextFocusLeftId(uk.co.eldavan.base.R.id.btnPlayerFavourite);
            this.btnPlayerSeekBackward.setNextFocusRightId(uk.co.eldavan.base.R.id.btnPlayerPrevious);
            RPPlaybackButton.setOnPlaybackClick(this.btnPlayerSeekBackward, mCallback96);
            this.btnPlayerSeekBackward.setOrbColor(rpColor);
            this.btnPlayerSeekBackward.setOrbIcon(AppCompatResources.getDrawable(this.btnPlayerSeekBackward.getContext(), R.drawable.button_player_backward));

            // Seek forward goes left to next. It is shown only for on-demand content, where next
            // is the button just before it in the chain.
            this.btnPlayerSeekForward.setNextFocusLeftId(uk.co.eldavan.base.R.id.btnPlayerNext);
            RPPlaybackButton.setOnPlaybackClick(this.btnPlayerSeekForward, mCallback100);
            this.btnPlayerSeekForward.setOrbColor(rpColor);
            this.btnPlayerSeekForward.setOrbIcon(AppCompatResources.getDrawable(this.btnPlayerSeekForward.getContext(), R.drawable.button_player_forward));

            // Right from the orb goes to favourite. Left from favourite comes back here unless
            // nowPlayingFocusable is true.
            this.searchOrbView.setNextFocusRightId(uk.co.eldavan.base.R.id.btnPlayerFavourite);
            RPSearchOrbView.setOnOrbClick(this.searchOrbView, mCallback94);
            this.searchOrbView.setOrbColor(rpColor);
        }
        if ((dirtyFlags & 0x425L) != 0) {
            // Applied only when the heart icon was recomputed in this pass.
            this.btnPlayerFavourite.setOrbIcon(favouriteIcon);
        }
        if ((dirtyFlags & 0x445L) != 0) {
            this.btnPlayerPlayStop.setOrbIcon(playStopIcon);
        }
        if ((dirtyFlags & 0x40dL) != 0) {
            // Shows or hides the current-service container as computed from currentService.
            this.mboundView4.setVisibility(currentServiceVisibility);
        }
        // titleOne only has a cap on its line count, while titleTwo gets both setLines and
        // setMaxLines, which fixes its height to exactly that many lines.
        if ((dirtyFlags & 0x406L) != 0) {
            this.txtVwTitleOne.setMaxLines(titleOneLineCount);
            TextViewBindingAdapter.setText(this.txtVwTitleOne, titleOne);
            this.txtVwTitleOne.setVisibility(titleOneVisibility);

            this.txtVwTitleTwo.setLines(titleTwoLineCount);
            this.txtVwTitleTwo.setMaxLines(titleTwoLineCount);
            this.txtVwTitleTwo.setVisibility(titleTwoVisibility);
        }
        if ((dirtyFlags & 0x486L) != 0) {
            // Runs on a lone titleTwo change as well as on any change that refreshes the whole
            // title block.
            TextViewBindingAdapter.setText(this.txtVwTitleTwo, titleTwo);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Each case copies mViewModel into a local first. A null view model, or a null playBar
            // in cases 2 to 7, makes the click do nothing.
            case 1: {
                RPPlaybackControllerVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSearchClick();
                }
                break;
            }
            // Favourite button: toggles the favourite state through playBar.
            case 2: {
                RPPlaybackControllerVM viewModel = mViewModel;
                if (viewModel != null) {
                    RPPlayBarVM viewModelPlayBar = viewModel.playBar;
                    if (viewModelPlayBar != null) {
                        viewModelPlayBar.addRemoveFavourite();
                    }
                }
                break;
            }
            // Seek backward button.
            case 3: {
                RPPlaybackControllerVM viewModel = mViewModel;
                if (viewModel != null) {
                    RPPlayBarVM viewModelPlayBar = viewModel.playBar;
                    if (viewModelPlayBar != null) {
                        viewModelPlayBar.onSeekBackward();
                    }
                }
                break;
            }
            // Previous button.
            case 4: {
                RPPlaybackControllerVM viewModel = mViewModel;
                if (viewModel != null) {
                    RPPlayBarVM viewModelPlayBar = viewModel.playBar;
                    if (viewModelPlayBar != null) {
                        viewModelPlayBar.onPlayPrevious();
                    }
                }
                break;
            }
            // Play/stop button: the play bar decides between play, stop and pause, and the icon
            // follows through its playButton notification.
            case 5: {
                RPPlaybackControllerVM viewModel = mViewModel;
                if (viewModel != null) {
                    RPPlayBarVM viewModelPlayBar = viewModel.playBar;
                    if (viewModelPlayBar != null) {
                        viewModelPlayBar.onPlayStopPauseToggle();
                    }
                }
                break;
            }
            // Next button.
            case 6: {
                RPPlaybackControllerVM viewModel = mViewModel;
                if (viewModel != null) {
                    RPPlayBarVM viewModelPlayBar = viewModel.playBar;
                    if (viewModelPlayBar != null) {
                        viewModelPlayBar.onPlayNext();
                    }
                }
                break;
            }
            // Seek forward button.
            case 7: {
                RPPlaybackControllerVM viewModel = mViewModel;
                if (viewModel != null) {
                    RPPlayBarVM viewModelPlayBar = viewModel.playBar;
                    if (viewModelPlayBar != null) {
                        viewModelPlayBar.onSeekForward();
                    }
                }
                break;
            }
            // Source ids outside 1 to 7 are ignored.
            default:
                break;
        }
    }
}
