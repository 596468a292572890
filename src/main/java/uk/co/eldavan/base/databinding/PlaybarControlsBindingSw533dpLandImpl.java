/*
 * Binds a set of playbar views (a play/stop/pause button, a progress bar, favourite and share
 * buttons, a title and a subtitle) to an RPPlaybarActivityVM and the RPPlayBarVM in its playBar
 * field. Observable changes come in through onFieldChange, set bits in mDirtyFlags and lead to a
 * rebind. executeBindings then takes and clears those bits under the lock, recomputes only the
 * values whose bits are set, and writes them into the views. Two observables are tracked: the view
 * model in slot 1 and its playBar in slot 0, and the playBar is registered again each time it is
 * read. Clicks return through generated OnClickListener instances as numeric ids to
 * _internalCallbackOnClick, which calls the matching view model method.
 */
package uk.co.eldavan.base.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.generated.callback.OnClickListener;
import uk.co.eldavan.base.view.RPAnimatedHapticImageButton;
import uk.co.eldavan.base.view.RPImageButton;
import uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM;
import uk.co.eldavan.base.viewmodel.view.RPPlayBarVM;

public class PlaybarControlsBindingSw533dpLandImpl extends PlaybarControlsBinding implements OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no views are looked up by id alone, so mapBindings finds views only by their
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ProgressBar mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mboundView1AndroidViewViewOnClickListener;
    /**
     * Each listener below passes a fixed id to _internalCallbackOnClick, and its field name does
     * not match that id: mCallback1 sends 3, mCallback3 sends 4 and mCallback4 sends 1.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x100. Bits
     * 0x1 to 0x80 mark source changes, 0x100 marks a full rebind, and higher bits are set only on
     * the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PlaybarControlsBindingSw533dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 6 is the number of tagged views that mapBindings collects into the bindings array,
        // indices 0 to 5.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private PlaybarControlsBindingSw533dpLandImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 2 is the number of observable slots (playBar and viewModel). The views are cast by
        // array index into the base class fields, so bindings[5] becomes the subtitle and
        // bindings[4] the title.
        super(bindingComponent, roots[0], 2
            , (RPImageButton) bindings[0]
            , (RPAnimatedHapticImageButton) bindings[2]
            , (RPImageButton) bindings[3]
            , (AimTextView) bindings[5]
            , (AimTextView) bindings[4]
            );
        // initialize
        this.btnPlayerPlayStopPause.setTag(null);
        // Clearing the tags that mapBindings used to find each view leaves no binding tag on the
        // view.
        this.imgBtnFavourites.setTag(null);
        this.imgBtnShare.setTag(null);
        // The progress bar has no base class field, so this class keeps it and binds its listener,
        // alpha, translation and visibility itself.
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.txtVwPlaybarSubTitle.setTag(null);
        this.txtVwPlaybarTitle.setTag(null);
        setRootTag(roots);
        // listeners
        mboundView1AndroidViewViewOnClickListener = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 4);
        mCallback4 = new OnClickListener(this, 1);
        // Schedules the first executeBindings, so every view is filled even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 on its own is enough to recompute everything, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts as work, since this layout has no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable other than viewModel, so callers can tell that the id was
        // not consumed here.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RPPlaybarActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RPPlaybarActivityVM ViewModel) {
        // Moves the slot 1 observer to the new view model before it is stored, so later changes to
        // the old one no longer mark this binding dirty.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of every view-model-derived mask, so a new view model refreshes all
            // bound values, but the click listeners are not attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 for the playBar and 1 for the view
        // model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlayBar((RPPlayBarVM) object, fieldId);
            case 1 :
                return onChangeViewModel((RPPlaybarActivityVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each playBar property to its own bit so that only the dependent views are rebound, for
     * example a titleTwo change sets 0x20 and refreshes only the subtitle.
     */
    private boolean onChangeViewModelPlayBar(RPPlayBarVM ViewModelPlayBar, int fieldId) {
        // A notification for all properties sets 0x1, and every playBar mask includes it.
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
        // Returning false for any other property means no rebind is requested.
        return false;
    }
    /**
     * Bit 0x40 drives the alpha and translation, and bit 0x80 drives the share button state.
     */
    private boolean onChangeViewModel(RPPlaybarActivityVM ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable viewModelPlayBarIsFavouriteRpHeartfullRedRpHeartsurroundWhite = null;
        float viewModelPlaybarExpansionAlpha = 0f;
        int viewModelPlaybarExpansionPlaybarWidthTranslation = 0;
        boolean viewModelIsContentAvailable = false;
        RPPlaybarActivityVM viewModel = mViewModel;
        float controlsPlaybarWidth = 0f;
        String viewModelPlayBarTitleTwo = null;
        int viewModelPlayBarPlayButtonBufferVisibility = 0;
        Drawable viewModelPlayBarPlayButtonPauseRpPauseWhiteRpStopWhite = null;
        RPPlayBarVM viewModelPlayBar = null;
        String viewModelPlayBarTitleOne = null;
        java.lang.Float viewModelPlaybarExpansion = null;
        float viewModelPlaybarExpansionUnboxed = 0f;
        RPPlayBarVM.PlayButton viewModelPlayBarPlayButton = null;
        Drawable viewModelPlayBarPlayButtonPlayRpPlayWhite = null;
        boolean viewModelPlayBarPlayButtonBuffer = false;
        boolean viewModelPlayBarPlayButtonPlay = false;
        boolean viewModelPlayBarPlayButtonPause = false;
        java.lang.Boolean viewModelPlayBarIsFavourite = null;
        boolean viewModelPlayBarIsFavouriteUnboxed = false;
        int playbarIconColor = 0;
        int grey4aColor = 0;
        int viewModelIsContentAvailableWhiteGrey4a = 0;

        // 0x1ff covers every source bit, so nothing below runs when no bit is set.
        if ((dirtyFlags & 0x1ffL) != 0) {
                // 0x182 is full rebind, view model change or isContentAvailable change.
                if ((dirtyFlags & 0x182L) != 0) {

                        // read viewModel != null ? viewModel.isContentAvailable : false
                        viewModelIsContentAvailable = ((viewModel) != null) ? (viewModel.isContentAvailable) : (false);
                    if ((dirtyFlags & 0x182L) != 0) {
                        if(viewModelIsContentAvailable) {
                                // These branch bits exist only in the local copy: 0x2000 later
                                // triggers the grey colour read, and 0x4000 records the available
                                // case.
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                }
                // 0x142 is full rebind, view model change or playbarExpansion change.
                if ((dirtyFlags & 0x142L) != 0) {

                        // read @dimen/controls_playbar_width
                        controlsPlaybarWidth = getRoot().getContext().getResources().getDimension(R.dimen.controls_playbar_width);

                        // read viewModel != null ? viewModel.playbarExpansion : 0f
                        viewModelPlaybarExpansion = ((viewModel) != null) ? (viewModel.playbarExpansion) : (0f);
                        // safeUnbox turns a null Float into 0f, so a null field behaves like no
                        // expansion. Example: width 200 and expansion 0.25 give alpha 0.75 and
                        // translation 50; expansion 1 gives alpha 0 and a shift of the full width.
                        viewModelPlaybarExpansionUnboxed = ViewDataBinding.safeUnbox(viewModelPlaybarExpansion);

                        // read 1f - playbarExpansion
                        viewModelPlaybarExpansionAlpha = 1f - viewModelPlaybarExpansionUnboxed;

                        // read (int) (@dimen/controls_playbar_width * playbarExpansion)
                        viewModelPlaybarExpansionPlaybarWidthTranslation = (int) (controlsPlaybarWidth * viewModelPlaybarExpansionUnboxed);
                }
                // 0x13f is every playBar bit plus the view model and full rebind bits, so any of
                // them forces the playBar to be read again.
                if ((dirtyFlags & 0x13fL) != 0) {

                        // read viewModel != null ? viewModel.playBar : null
                        viewModelPlayBar = ((viewModel) != null) ? (viewModel.playBar) : (null);
                        // Observes the playBar just read in slot 0, replacing any earlier one, so
                        // its property changes reach onChangeViewModelPlayBar.
                        updateRegistration(0, viewModelPlayBar);


                        if ((dirtyFlags & 0x113L) != 0) {

                                // read viewModel.playBar.titleOne
                                viewModelPlayBarTitleOne = ((viewModelPlayBar) != null) ? (viewModelPlayBar.titleOne) : (null);
                        }
                        // 0x107 is full rebind, view model change, playBar change or playButton
                        // change. A null playBar leaves playButton null, so both comparisons below
                        // are false.
                        if ((dirtyFlags & 0x107L) != 0) {

                                // read viewModel.playBar.playButton
                                viewModelPlayBarPlayButton = ((viewModelPlayBar) != null) ? (viewModelPlayBar.playButton) : (null);

                                // read viewModel.playBar.playButton == PlayButton.PLAY
                                viewModelPlayBarPlayButtonPlay = ((viewModelPlayBarPlayButton) == (RPPlayBarVM.PlayButton.PLAY));

                                // read viewModel.playBar.playButton == PlayButton.BUFFER
                                viewModelPlayBarPlayButtonBuffer = ((viewModelPlayBarPlayButton) == (RPPlayBarVM.PlayButton.BUFFER));

                            if ((dirtyFlags & 0x107L) != 0) {
                                if(viewModelPlayBarPlayButtonPlay) {
                                        // 0x200 (not PLAY) is the only path that later computes
                                        // the PAUSE check and the pause or stop drawable.
                                        dirtyFlags |= 0x400L;
                                }
                                else {
                                        dirtyFlags |= 0x200L;
                                }
                            }
                            if ((dirtyFlags & 0x107L) != 0) {
                                if(viewModelPlayBarPlayButtonBuffer) {
                                        // Either branch sets a bit that falls in 0x18000, so the
                                        // icon colour is read whenever this block runs.
                                        dirtyFlags |= 0x10000L;
                                        dirtyFlags |= 0x100000L;
                                }
                                else {
                                        dirtyFlags |= 0x8000L;
                                        dirtyFlags |= 0x80000L;
                                }
                            }


                                // read viewModel.playBar.playButton == PlayButton.BUFFER ? View.VISIBLE : View.INVISIBLE
                                viewModelPlayBarPlayButtonBufferVisibility = ((viewModelPlayBarPlayButtonBuffer)) ? (View.VISIBLE) : (View.INVISIBLE);
                        }
                        if ((dirtyFlags & 0x123L) != 0) {

                                // read viewModel.playBar.titleTwo
                                viewModelPlayBarTitleTwo = ((viewModelPlayBar) != null) ? (viewModelPlayBar.titleTwo) : (null);
                        }
                        // A null playBar gives false here, so the outline heart drawable is shown.
                        if ((dirtyFlags & 0x10bL) != 0) {

                                // read viewModel.playBar.isFavourite
                                viewModelPlayBarIsFavourite = ((viewModelPlayBar) != null) ? (viewModelPlayBar.isFavourite) : (false);
                                viewModelPlayBarIsFavouriteUnboxed = ViewDataBinding.safeUnbox(viewModelPlayBarIsFavourite);
                            if ((dirtyFlags & 0x10bL) != 0) {
                                if(viewModelPlayBarIsFavouriteUnboxed) {
                                        dirtyFlags |= 0x40000L;
                                }
                                else {
                                        dirtyFlags |= 0x20000L;
                                }
                            }


                                // read viewModel.playBar.isFavourite ? @drawable/rp_heartfull_red : @drawable/rp_heartsurround_white
                                viewModelPlayBarIsFavouriteRpHeartfullRedRpHeartsurroundWhite = AppCompatResources.getDrawable(imgBtnFavourites.getContext(), (viewModelPlayBarIsFavouriteUnboxed) ? (R.drawable.rp_heartfull_red) : (R.drawable.rp_heartsurround_white));
                        }
                }
        }

        // Runs only when the button is not PLAY. PAUSE gives the pause drawable, while BUFFER or a
        // null playButton gives the stop drawable.
        if ((dirtyFlags & 0x200L) != 0) {

                // read viewModel.playBar.playButton == PlayButton.PAUSE
                viewModelPlayBarPlayButtonPause = ((viewModelPlayBarPlayButton) == (RPPlayBarVM.PlayButton.PAUSE));
            if ((dirtyFlags & 0x200L) != 0) {
                if(viewModelPlayBarPlayButtonPause) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read viewModel.playBar.playButton == PlayButton.PAUSE ? @drawable/rp_pause_white : @drawable/rp_stop_white
                viewModelPlayBarPlayButtonPauseRpPauseWhiteRpStopWhite = AppCompatResources.getDrawable(btnPlayerPlayStopPause.getContext(), (viewModelPlayBarPlayButtonPause) ? (R.drawable.rp_pause_white) : (R.drawable.rp_stop_white));
        }
        // The icon colour is read only when the play button block ran, and it is applied together
        // with the drawable.
        if ((dirtyFlags & 0x18000L) != 0) {

                // read @color/playbar_icon_color
                playbarIconColor = ContextCompat.getColor(getRoot().getContext(), R.color.playbar_icon_color);
        }
        // The grey colour is needed only when content is unavailable, set through 0x2000.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read @color/grey_4a
                grey4aColor = ContextCompat.getColor(getRoot().getContext(), R.color.grey_4a);
        }
        // Example: PLAY picks the play drawable and leaves the pause or stop one null, while PAUSE
        // picks the drawable computed above.
        if ((dirtyFlags & 0x107L) != 0) {

                // read viewModel.playBar.playButton == PlayButton.PLAY ? @drawable/rp_play_white : (PlayButton.PAUSE ? @drawable/rp_pause_white : @drawable/rp_stop_white)
                viewModelPlayBarPlayButtonPlayRpPlayWhite = viewModelPlayBarPlayButtonPlay ? (AppCompatResources.getDrawable(this.btnPlayerPlayStopPause.getContext(), R.drawable.rp_play_white)) : (viewModelPlayBarPlayButtonPauseRpPauseWhiteRpStopWhite);
        }
        // Available content gives white, otherwise the grey read earlier.
        if ((dirtyFlags & 0x182L) != 0) {

                // read viewModel.isContentAvailable ? @android:color/white : @color/grey_4a
                viewModelIsContentAvailableWhiteGrey4a = viewModelIsContentAvailable ? (ContextCompat.getColor(getRoot().getContext(), android.R.color.white)) : (grey4aColor);
        }
        // Only a full rebind attaches listeners, so this happens once after the constructor and
        // again only after another invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnPlayerPlayStopPause.setOnClickListener(mCallback4);
            this.imgBtnFavourites.setOnClickListener(mCallback1);
            this.mboundView1.setOnClickListener(mboundView1AndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x107L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.btnPlayerPlayStopPause, viewModelPlayBarPlayButtonPlayRpPlayWhite);
            RPImageButton.setButtonIconColor(this.btnPlayerPlayStopPause, playbarIconColor);
            // INVISIBLE keeps the progress bar's layout space while it is hidden, and only BUFFER
            // shows it.
            this.mboundView1.setVisibility(viewModelPlayBarPlayButtonBufferVisibility);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // setAlpha and setTranslationX need API level 11, so older builds keep the default
            // alpha and position.
            if(getBuildSdkInt() >= 11) {

                // The button and the progress bar fade and slide together by the same amounts.
                this.btnPlayerPlayStopPause.setAlpha(viewModelPlaybarExpansionAlpha);
                this.btnPlayerPlayStopPause.setTranslationX((float) viewModelPlaybarExpansionPlaybarWidthTranslation);
                this.mboundView1.setAlpha(viewModelPlaybarExpansionAlpha);
                this.mboundView1.setTranslationX((float) viewModelPlaybarExpansionPlaybarWidthTranslation);
            }
        }
        if ((dirtyFlags & 0x10bL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imgBtnFavourites, viewModelPlayBarIsFavouriteRpHeartfullRedRpHeartsurroundWhite);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // setOnClick attaches mCallback3 and sets clickable to the same flag, so the share
            // button ignores taps and focus when no content is available.
            this.imgBtnShare.setFocusable(viewModelIsContentAvailable);
            RPImageButton.setButtonIconColor(this.imgBtnShare, viewModelIsContentAvailableWhiteGrey4a);
            ViewBindingAdapter.setOnClick(this.imgBtnShare, this.mCallback3, viewModelIsContentAvailable);
        }
        if ((dirtyFlags & 0x123L) != 0) {

            // A null titleTwo, for example when there is no playBar, is passed to the text adapter
            // as is.
            TextViewBindingAdapter.setText(this.txtVwPlaybarSubTitle, viewModelPlayBarTitleTwo);
        }
        if ((dirtyFlags & 0x113L) != 0) {

            TextViewBindingAdapter.setText(this.txtVwPlaybarTitle, viewModelPlayBarTitleOne);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Ids 1 and 2 both toggle play, from the play button and from the progress bar. Id 3
        // toggles the favourite and id 4 shares.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                RPPlaybarActivityVM viewModel = mViewModel;
                // A tap before a view model or playBar is set does nothing.
                if (viewModel != null) {
                    RPPlayBarVM viewModelPlayBar = viewModel.playBar;
                    if (viewModelPlayBar != null) {
                        // viewModel.playBar.onPlayStopPauseToggle()
                        viewModelPlayBar.onPlayStopPauseToggle();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                RPPlaybarActivityVM viewModel = mViewModel;
                if (viewModel != null) {
                    RPPlayBarVM viewModelPlayBar = viewModel.playBar;
                    if (viewModelPlayBar != null) {
                        // viewModel.playBar.onPlayStopPauseToggle()
                        viewModelPlayBar.onPlayStopPauseToggle();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                RPPlaybarActivityVM viewModel = mViewModel;
                if (viewModel != null) {
                    RPPlayBarVM viewModelPlayBar = viewModel.playBar;
                    if (viewModelPlayBar != null) {
                        // viewModel.playBar.addRemoveFavourite()
                        viewModelPlayBar.addRemoveFavourite();
                    }
                }
                break;
            }
            // Sharing calls the activity view model directly, so it needs only mViewModel and not
            // the playBar.
            case 4: {
                // localize variables for thread safety
                RPPlaybarActivityVM viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onShare()
                    viewModel.onShare();
                }
                break;
            }
        }
    }
}
