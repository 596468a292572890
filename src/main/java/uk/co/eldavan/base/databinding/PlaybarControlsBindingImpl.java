/*
 * Binds the playbar controls (play/stop/pause button, progress bar, favourite and share buttons,
 * two title texts) to an RPPlaybarActivityVM and its nested RPPlayBarVM. The activity view model
 * is observed in slot 1 and its playBar in slot 0. Each property change sets one of bits 0–9 in
 * mDirtyFlags. executeBindings masks those bits to decide which values to read. It records branch
 * outcomes in higher bits of a local copy, then applies only the affected views. The four click
 * callbacks share one listener method that dispatches on a source id to the playBar or to the
 * activity view model.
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
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.view.RPAnimatedHapticImageButton;
import uk.co.eldavan.base.view.RPImageButton;
import uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM;
import uk.co.eldavan.base.viewmodel.view.RPPlayBarVM;

public class PlaybarControlsBindingImpl extends PlaybarControlsBinding implements OnClickListener.Listener {

    /**
     * No layouts are included and no extra views are looked up by id, so every view comes from the
     * tagged bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ProgressBar progressBar;
    // listeners
    private final View.OnClickListener shareCallback;
    /**
     * Each callback carries a source id (set in the constructor), which _internalCallbackOnClick
     * switches on to pick the action.
     */
    private final View.OnClickListener playStopCallback;
    private final View.OnClickListener progressCallback;
    private final View.OnClickListener favouriteCallback;

    /**
     * Bits 0–9 are set by change events and invalidateAll. Bits 10–23 appear only in the local
     * copy inside executeBindings, where they record which branch each comparison took.
     */
    private long mDirtyFlags = -1L;

    /* ************************************ Constructor ************************************ */
    public PlaybarControlsBindingImpl(DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The layout has several root views; mapBindings fills 6 entries: 0 play button, 1
        // progress bar, 2 favourites, 3 share, and 4 and 5 the two text views.
        this(bindingComponent, roots,
                mapBindings(bindingComponent, roots, 6,
                        sIncludes, sViewsWithIds));
    }

    private PlaybarControlsBindingImpl(DataBindingComponent bindingComponent,
                                       View[] roots, Object[] bindings) {
        // Two observable slots: 0 for viewModel.playBar and 1 for the activity view model.
        super(bindingComponent, roots[0], 2
                , (RPImageButton) bindings[0]
                , (RPAnimatedHapticImageButton) bindings[2]
                , (RPImageButton) bindings[3]
                , (AimTextView) bindings[5]
                , (AimTextView) bindings[4]
        );
        this.btnPlayerPlayStopPause.setTag(null);
        this.imgBtnFavourites.setTag(null);
        this.imgBtnShare.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.txtVwPlaybarSubTitle.setTag(null);
        this.txtVwPlaybarTitle.setTag(null);
        setRootTag(roots);
        // listeners
        shareCallback = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 4);
        playStopCallback = new OnClickListener(this, 1);
        progressCallback = new OnClickListener(this, 2);
        favouriteCallback = new OnClickListener(this, 3);
        invalidateAll();
    }

    /* ************************************ Override Methods ************************************ */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 (flag 9) is included in every mask in executeBindings. A full invalidation
            // therefore recomputes every view, including the click listeners that are set only on
            // this bit.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings here, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (uk.co.eldavan.base.BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM viewModel) {
        // Moves slot 1 to the new model and marks 0x2, which is part of every data mask, so all
        // model-derived views are re-read.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(uk.co.eldavan.base.BR.viewModel);
        super.requestRebind();
    }

    /* ************************************ Base Methods ************************************ */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlayBar((uk.co.eldavan.base.viewmodel.view.RPPlayBarVM) object, fieldId);
            case 1 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM) object, fieldId);
        }
        return false;
    }

    /* ************************************ Private Methods ************************************ */
    private boolean onChangeViewModelPlayBar(uk.co.eldavan.base.viewmodel.view.RPPlayBarVM ViewModelPlayBar, int fieldId) {
        // Each playBar property maps to its own bit. For example, a titleOne change sets 0x20, and
        // in executeBindings that bit falls only within the masks 0x3ff, 0x27f and 0x223, so only
        // the title text is reset.
        if (fieldId == uk.co.eldavan.base.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == uk.co.eldavan.base.BR.playButton) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == uk.co.eldavan.base.BR.serviceType) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == uk.co.eldavan.base.BR.isFavourite) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == uk.co.eldavan.base.BR.titleOne) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == uk.co.eldavan.base.BR.titleTwo) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM ViewModel, int fieldId) {
        // Expansion changes set 0x80, which only the 0x282 alpha/translation path tests;
        // content-availability changes set 0x100, used only by the share-button paths.
        if (fieldId == uk.co.eldavan.base.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.playbarExpansion) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.isContentAvailable) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock; any change arriving during the pass sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RPPlaybarActivityVM viewModel = mViewModel;
        float controlsPlaybarWidth = 0;
        // 0x282 is viewModel, playbarExpansion or full refresh; the dimension is only needed to
        // compute the slide distance.
        if ((dirtyFlags & 0x282L) != 0) {
            // read @dimen/controls_playbar_width
            controlsPlaybarWidth = getRoot().getContext().getResources().getDimension(R.dimen.controls_playbar_width);
        }
        boolean viewModelIsContentAvailable = false;
        float playbarExpansionAlpha = 0;
        int playbarExpansionTranslation = 0;
        RPPlayBarVM playBar = null;
        RPPlayBarVM.PlayButton viewModelPlayBarPlayButton = null;
        boolean viewModelPlayBarPlayButtonPlayButtonPLAY = false;
        int progressBarVisibility = 0;
        String viewModelPlayBarTitleOne = null;
        String viewModelPlayBarTitleTwo = null;
        Drawable favouriteDrawable = null;

        // 0x3ff is any of bits 0–9, so all reads of view model data happen inside this block.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x302 is viewModel, isContentAvailable or full refresh. The outcome is recorded as
            // 0x8000 (available) or 0x4000 (not available), and 0x4000 later selects the grey
            // share colour.
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isContentAvailable
                    viewModelIsContentAvailable = viewModel.isContentAvailable;
                }
                if (viewModelIsContentAvailable) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            if ((dirtyFlags & 0x282L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playbarExpansion)
                float safeUnbox = ViewDataBinding.safeUnbox(Float.valueOf(viewModel != null
                        ? viewModel.playbarExpansion : 0.0F));
                // Example: expansion 0.25 with a width of 200px gives alpha 0.75 and a slide of
                // 50px. With a null view model the expansion is 0, so alpha is 1 and translation
                // is 0.
                playbarExpansionAlpha = 1.0f - safeUnbox;
                playbarExpansionTranslation = (int) (controlsPlaybarWidth * safeUnbox);
            }

            // 0x27f covers every playBar property bit plus viewModel and full refresh, so playBar
            // is re-read whenever any value that depends on it may have changed.
            if ((dirtyFlags & 0x27fL) != 0) {
                if (viewModel != null) {
                    // read viewModel.playBar
                    playBar = viewModel.playBar;
                }
                // Re-points slot 0 at whatever playBar is current, so replacing the playBar moves
                // observation to the new object.
                updateRegistration(0, playBar);

                if ((dirtyFlags & 0x223L) != 0 && playBar != null) {
                    // read viewModel.playBar.titleOne
                    viewModelPlayBarTitleOne = playBar.titleOne;
                }

                // 0x20f adds the serviceType bit (0x8) to the play-button bits, because the icon
                // shown when not in PLAY depends on the service type.
                if ((dirtyFlags & 0x20fL) != 0) {
                    if (playBar != null) {
                        // read viewModel.playBar.playButton
                        viewModelPlayBarPlayButton = playBar.playButton;
                    }

                    // read (viewModel.playBar.playButton) == (RPPlayBarVM.PlayButton.PLAY)
                    viewModelPlayBarPlayButtonPlayButtonPLAY = viewModelPlayBarPlayButton == RPPlayBarVM.PlayButton.PLAY;
                    // 0x800 means PLAY and leads to the play icon; 0x400 sends the pass into the
                    // pause-or-stop branch further down.
                    if (viewModelPlayBarPlayButtonPlayButtonPLAY) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }

                    // 0x207 leaves out serviceType, because the BUFFER test, the icon colour and
                    // the progress bar visibility depend only on playButton. INVISIBLE keeps the
                    // bar's layout space.
                    if ((dirtyFlags & 0x207L) != 0) {
                        // read (viewModel.playBar.playButton) == (RPPlayBarVM.PlayButton.BUFFER)
                        boolean viewModelPlayBarPlayButtonPlayButtonBUFFER = viewModelPlayBarPlayButton == RPPlayBarVM.PlayButton.BUFFER;
                        // Both pairs of bits are set together; the 0x30000 test below accepts
                        // either outcome, so the icon colour is loaded whenever the BUFFER test
                        // ran.
                        if (viewModelPlayBarPlayButtonPlayButtonBUFFER) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                        } else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                        }
                        // the progress bar only shows while buffering
                        progressBarVisibility = viewModelPlayBarPlayButtonPlayButtonBUFFER ? View.VISIBLE : View.INVISIBLE;
                    }
                }

                if ((dirtyFlags & 0x243L) != 0 && playBar != null) {
                    // read viewModel.playBar.titleTwo
                    viewModelPlayBarTitleTwo = playBar.titleTwo;
                }

                // 0x213 covers isFavourite, playBar, viewModel and full refresh. A null playBar
                // unboxes to false and shows the outlined heart.
                if ((dirtyFlags & 0x213L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playBar.isFavourite)
                    boolean viewModelPlayBarIsFavourite = ViewDataBinding.safeUnbox(Boolean.valueOf(playBar != null
                            ? playBar.isFavourite : false));
                    if (viewModelPlayBarIsFavourite) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                    favouriteDrawable = AppCompatResources.getDrawable(this.imgBtnFavourites.getContext(),
                            viewModelPlayBarIsFavourite ? R.drawable.rp_heartfull_red : R.drawable.rp_heartsurround_white);
                }
            }
        }
        int playbarIconColor = 0;
        if ((dirtyFlags & 0x30000L) != 0) {
            // read @color/playbar_icon_color
            playbarIconColor = ContextCompat.getColor(getRoot().getContext(), R.color.playbar_icon_color);
        }
        int shareIconColor = 0;
        // 0x4000 (content not available) loads the grey share colour, which stays in use unless
        // the white branch below replaces it.
        if ((dirtyFlags & 0x4000L) != 0) {
            // read @color/grey_4a
            shareIconColor = ContextCompat.getColor(getRoot().getContext(), R.color.grey_4a);
        }
        boolean viewModelPlayBarServiceTypeOD = false;
        // Runs only when playButton was found not to be PLAY; it decides between the pause and
        // stop icons from the service type.
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewModel != null) {
                // read viewModel.playBar
                playBar = viewModel.playBar;
            }
            updateRegistration(0, playBar);

            Services.ServiceType viewModelPlayBarServiceType = null;
            if (playBar != null) {
                // read viewModel.playBar.serviceType
                viewModelPlayBarServiceType = playBar.serviceType;
            }

            // read (viewModel.playBar.serviceType) == (Services.ServiceType.OD)
            viewModelPlayBarServiceTypeOD = viewModelPlayBarServiceType == Services.ServiceType.OD;
            // 0x800000 (OD) forces the pause icon; 0x400000 (not OD) enables the PAUSE comparison
            // below.
            if (viewModelPlayBarServiceTypeOD) {
                dirtyFlags |= 0x800000L;
            } else {
                dirtyFlags |= 0x400000L;
            }
        }
        // Share colour: when 0x302 is set and content is available, it is white; when 0x302 is set
        // and content is not available, it is the grey loaded above; otherwise it is 0, and the
        // share updates further down are skipped anyway.
        if ((dirtyFlags & 0x302L) != 0) {
            if (viewModelIsContentAvailable) {
                // read @android:color/white
                shareIconColor = ContextCompat.getColor(getRoot().getContext(), android.R.color.white);
            }
        } else {
            shareIconColor = 0;
        }
        // The icon colour is only meaningful when 0x207 ran; otherwise it is 0 and is not applied.
        int playButtonIconColor = (dirtyFlags & 0x207L) != 0 ? playbarIconColor : 0;
        // read (viewModel.playBar.playButton) == (RPPlayBarVM.PlayButton.PAUSE)
        boolean viewModelPlayBarPlayButtonPlayButtonPAUSE = (dirtyFlags & 0x400000L) != 0
                && (playBar != null ? playBar.playButton : viewModelPlayBarPlayButton) == RPPlayBarVM.PlayButton.PAUSE;
        // Example: a non-OD service whose playButton is BUFFER gives showPause false and the stop
        // icon; with playButton PAUSE the same service gives the pause icon.
        Drawable pauseOrStopDrawable = null;
        if ((dirtyFlags & 0x400L) != 0) {
            // on-demand content always offers pause; live content only while paused
            boolean showPause = viewModelPlayBarServiceTypeOD || viewModelPlayBarPlayButtonPlayButtonPAUSE;
            if (showPause) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            pauseOrStopDrawable = AppCompatResources.getDrawable(this.btnPlayerPlayStopPause.getContext(),
                    showPause ? R.drawable.rp_pause_white : R.drawable.rp_stop_white);
        }
        Drawable playButtonDrawable = null;
        // PLAY shows the play icon; every other state uses the pause-or-stop drawable chosen
        // above.
        if ((dirtyFlags & 0x20fL) != 0) {
            // read (viewModel.playBar.playButton) == (RPPlayBarVM.PlayButton.PLAY) ? @drawable/rp_play_white : pauseOrStopDrawable
            playButtonDrawable = viewModelPlayBarPlayButtonPlayButtonPLAY
                    ? AppCompatResources.getDrawable(this.btnPlayerPlayStopPause.getContext(), R.drawable.rp_play_white)
                    : pauseOrStopDrawable;
        }

        // These three listeners do not depend on data, so they are attached only on a full
        // refresh; the share listener is instead set with the content flag below.
        if ((dirtyFlags & 0x200L) != 0) {

            this.btnPlayerPlayStopPause.setOnClickListener(playStopCallback);
            this.imgBtnFavourites.setOnClickListener(favouriteCallback);
            this.progressBar.setOnClickListener(progressCallback);
        }
        if ((dirtyFlags & 0x20fL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.btnPlayerPlayStopPause, playButtonDrawable);
        }
        if ((dirtyFlags & 0x207L) != 0) {

            RPImageButton.setButtonIconColor(this.btnPlayerPlayStopPause, playButtonIconColor);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // setAlpha and setTranslationX need API 11.
        if ((dirtyFlags & 0x282L) != 0 && getBuildSdkInt() >= 11) {

            // All four controls slide by the same distance, but only the play button and the
            // progress bar fade.
            float translationX = playbarExpansionTranslation;
            this.btnPlayerPlayStopPause.setAlpha(playbarExpansionAlpha);
            this.btnPlayerPlayStopPause.setTranslationX(translationX);
            this.imgBtnFavourites.setTranslationX(translationX);
            this.imgBtnShare.setTranslationX(translationX);
            this.progressBar.setAlpha(playbarExpansionAlpha);
            this.progressBar.setTranslationX(translationX);
        }
        if ((dirtyFlags & 0x213L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imgBtnFavourites, favouriteDrawable);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Share is focusable and clickable only while content is available, and taps are
            // ignored otherwise.
            this.imgBtnShare.setFocusable(viewModelIsContentAvailable);
            RPImageButton.setButtonIconColor(this.imgBtnShare, shareIconColor);
            ViewBindingAdapter.setOnClick(this.imgBtnShare, this.shareCallback, viewModelIsContentAvailable);
        }
        if ((dirtyFlags & 0x243L) != 0) {

            TextViewBindingAdapter.setText(this.txtVwPlaybarSubTitle, viewModelPlayBarTitleTwo);
        }
        if ((dirtyFlags & 0x223L) != 0) {

            TextViewBindingAdapter.setText(this.txtVwPlaybarTitle, viewModelPlayBarTitleOne);
        }
    }

    /* ************************************ Callbacks ************************************ */
    @Override
    public final void _internalCallbackOnClick(final int sourceId , final View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM viewModel = mViewModel;
        // viewModel.playBar
        uk.co.eldavan.base.viewmodel.view.RPPlayBarVM viewModelPlayBar = null;

        // Ids 1 to 3 act on the playBar and do nothing if it or the view model is null. Id 2 (the
        // progress bar) runs the same toggle as the play button, so tapping the spinner acts like
        // tapping play.
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {

                    viewModelPlayBar = viewModel.playBar;
                    if (viewModelPlayBar != null) {

                        viewModelPlayBar.onPlayStopPauseToggle();
                    }
                }
                break;
            }
            case 2: {
                if (viewModel != null) {

                    viewModelPlayBar = viewModel.playBar;
                    if (viewModelPlayBar != null) {

                        viewModelPlayBar.onPlayStopPauseToggle();
                    }
                }
                break;
            }
            case 3: {
                if (viewModel != null) {

                    viewModelPlayBar = viewModel.playBar;
                    if (viewModelPlayBar != null) {

                        viewModelPlayBar.addRemoveFavourite();
                    }
                }
                break;
            }
            case 4: {
                // Share goes to the activity view model rather than the playBar, so it works even
                // when playBar is null.
                if (viewModel != null) {
                    viewModel.onShare();
                }
                break;
            }
        }
    }
	/* flag mapping
        flag 0 (0x1L): viewModel.playBar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.playBar.playButton
        flag 3 (0x8L): viewModel.playBar.serviceType
        flag 4 (0x10L): viewModel.playBar.isFavourite
        flag 5 (0x20L): viewModel.playBar.titleOne
        flag 6 (0x40L): viewModel.playBar.titleTwo
        flag 7 (0x80L): viewModel.playbarExpansion
        flag 8 (0x100L): viewModel.isContentAvailable
        flag 9 (0x200L): null
        flags 10/11 (0x400L/0x800L): playButton == PLAY false/true
        flags 12/13 (0x1000L/0x2000L): pause instead of stop false/true
        flags 14/15 (0x4000L/0x8000L): isContentAvailable false/true
        flags 16/17 and 20/21: playButton == BUFFER false/true
        flags 18/19 (0x40000L/0x80000L): isFavourite false/true
        flags 22/23 (0x400000L/0x800000L): serviceType == OD false/true
    flag mapping end*/
}
