/*
 * Binds a grid item layout to a playable-item view model and an optional rectangular image string.
 * Setters and observable-change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, recomputes only the expressions they cover and
 * pushes the results to the play, buffering, group, favourite and image views. Input bits are 0x1
 * isFavourite field, 0x2 view model, 0x4 rectangularImage, 0x8 playButton, 0x10 isCurrentService
 * and 0x20 everything; higher bits are set only inside executeBindings to record which side of a
 * conditional was taken. Clicks come back through _internalCallbackOnClick with ids 1 and 2.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;

/**
 * Implementing the callback listener lets the two OnClickListener instances created in the
 * constructor route clicks back into this object by numeric id.
 */
public class PlayableItemStyleGridBindingImpl extends PlayableItemStyleGridBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * Both static tables are null, so mapBindings gets no included layouts and no extra
     * id-to-index table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout playButtonContainer;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener playCallback;
    private final android.view.View.OnClickListener groupCallback;
    // dirty flag bits
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PlayableItemStyleGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 6 is the number of view slots that mapBindings fills; the private constructor reads
        // indices 0 to 5 from that array.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private PlayableItemStyleGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 2 is the number of observed objects, matching local ids 0 (isFavourite field) and 1
        // (view model) used by updateRegistration and onFieldChange; each cast must match the view
        // type in the layout or a ClassCastException is thrown.
        super(bindingComponent, roots[0], 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (uk.co.eldavan.base.view.RPPlayAnimationImageView) bindings[4]
            );
        // Tags are cleared now that each view is held in a field.
        this.btnPlayerPlay.setTag(null);
        this.btnServiceGroup.setTag(null);
        this.imageView.setTag(null);
        this.lytFavouriteIndicator.setTag(null);
        // The play button container is kept in this class rather than the superclass, at binding
        // index 2.
        this.playButtonContainer = (android.widget.FrameLayout) bindings[2];
        this.playButtonContainer.setTag(null);
        this.prgBuffering.setTag(null);
        setRootTag(roots);
        // listeners
        playCallback = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        groupCallback = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 2);
        // Must come after the callbacks are created, because the first binding pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every view-updating mask in executeBindings contains
                // 0x20, so this one bit makes every block run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, including one set while a pass is running, means another
            // executeBindings pass is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare; a value of the wrong type throws
        // ClassCastException from the cast.
        if (BR.rectangularImage == variableId) {
            setRectangularImage((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRectangularImage(@Nullable java.lang.String RectangularImage) {
        this.mRectangularImage = RectangularImage;
        synchronized(this) {
            // Bit 0x4 is covered only by mask 0x26, so a new image string redoes just the image
            // URL choice and the loadImage call.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rectangularImage);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModel) {
        // Registers property callbacks on the new view model under local id 1 so its changes reach
        // onFieldChange case 1; bit 0x2 then re-evaluates every expression that depends on the
        // view model.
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
        // Local id 0 is the isFavourite ObservableField registered during executeBindings; id 1 is
        // the view model registered in setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFavourite((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsFavourite(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFavourite, int fieldId) {
        // An ObservableField reports changes to its own value with BR._all, which maps to bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModel, int fieldId) {
        // BR._all forces a full view-model re-evaluation, playButton and isCurrentService set
        // narrower bits, and any other property returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.playButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.isCurrentService) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change arriving mid-pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rectangularImage = mRectangularImage;
        boolean rectangularImageNull = false;
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsFavourite = null;
        boolean viewModelIsFavouriteBoolean = false;
        uk.co.eldavan.base.viewmodel.view.RPPlayBarVM.PlayButton viewModelPlayButton = null;
        boolean playButtonBuffer = false;
        boolean playButtonStop = false;
        boolean playButtonPause = false;
        boolean playButtonBufferOrStop = false;
        boolean playButtonActive = false;
        boolean viewModelGetGroupButtonVisibility = false;
        boolean viewModelGetPlayButtonVisibility = false;
        int groupButtonVisibilityViewVISIBLEViewGONE = 0;
        int playButtonVisibilityViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelIsCurrentService = false;
        java.lang.String viewModelImageUrl = null;
        boolean viewModelGetFavouriteIndicatorVisibility = false;
        boolean bufferingCurrentService = false;
        int bufferingCurrentServiceViewINVISIBLEViewVISIBLE = 0;
        boolean favouriteIndicatorVisible = false;
        int favouriteIndicatorVisibleViewVISIBLEViewGONE = 0;
        java.lang.String imageUrl = null;
        boolean activeCurrentService = false;
        int activeCurrentServiceViewVISIBLEViewINVISIBLE = 0;

        // Mask 0x26 is view model, rectangular image or all. A null string sets 0x8000000, which
        // is the only path that calls viewModel.getImageUrl(); for example, with rectangularImage
        // "a.png" the URL is "a.png" and getImageUrl is never called.
        if ((dirtyFlags & 0x26L) != 0) {
                    // read rectangularImage == null
                    rectangularImageNull = (rectangularImage) == (null);
            if((dirtyFlags & 0x26L) != 0) {
                if(rectangularImageNull) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        // Mask 0x3b is every input bit except the rectangular image.
        if ((dirtyFlags & 0x3bL) != 0) {

                // The isFavourite field is re-read and re-registered under id 0 so a replaced
                // ObservableField is observed; with no view model null is registered, and
                // safeUnbox turns a null value into false. Bit 0x20000 (favourite true) later
                // allows getFavouriteIndicatorVisibility() to be called.
                if((dirtyFlags & 0x23L) != 0) {
                    // read viewModel.isFavourite
                    if(viewModel != null) {
                        viewModelIsFavourite = viewModel.isFavourite();
                    }
                    updateRegistration(0, viewModelIsFavourite);


                    viewModelIsFavouriteBoolean = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsFavourite != null) ? viewModelIsFavourite.get() : null);
                if((dirtyFlags & 0x23L) != 0) {
                    if(viewModelIsFavouriteBoolean) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                }
                // A null view model leaves the button null, so BUFFER compares false. BUFFER sets
                // 0x80, which allows isCurrentService to be read; any other value sets 0x40000,
                // which enables the STOP comparison.
                if((dirtyFlags & 0x3aL) != 0) {
                    // read viewModel.playButton
                    if(viewModel != null) {
                            viewModelPlayButton = viewModel.playButton;
                    }


                    playButtonBuffer = (viewModelPlayButton) == (uk.co.eldavan.base.viewmodel.view.RPPlayBarVM.PlayButton.BUFFER);
                if((dirtyFlags & 0x3aL) != 0) {
                    if(playButtonBuffer) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                }
                // Group and play visibility depend only on the view model object itself (mask
                // 0x22), not on its playButton or isCurrentService changes. With no view model
                // both are false, giving GONE for the group button and INVISIBLE for the play
                // container.
                if((dirtyFlags & 0x22L) != 0) {
                    if(viewModel != null) {
                            // read viewModel.getGroupButtonVisibility()
                            viewModelGetGroupButtonVisibility = viewModel.getGroupButtonVisibility();
                            // read viewModel.getPlayButtonVisibility()
                            viewModelGetPlayButtonVisibility = viewModel.getPlayButtonVisibility();
                    }
                if((dirtyFlags & 0x22L) != 0) {
                    if(viewModelGetGroupButtonVisibility) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(viewModelGetPlayButtonVisibility) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModel.getGroupButtonVisibility() ? View.VISIBLE : View.GONE
                    groupButtonVisibilityViewVISIBLEViewGONE = ((viewModelGetGroupButtonVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.getPlayButtonVisibility() ? View.VISIBLE : View.INVISIBLE
                    playButtonVisibilityViewVISIBLEViewINVISIBLE = ((viewModelGetPlayButtonVisibility) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
        }
        // STOP is compared only when the button is not BUFFER, since BUFFER already makes the
        // buffer-or-stop result true.
        if ((dirtyFlags & 0x40000L) != 0) {

                    // read playButton == STOP
                    playButtonStop = (viewModelPlayButton) == (uk.co.eldavan.base.viewmodel.view.RPPlayBarVM.PlayButton.STOP);
        }
        // Combines the three branch bits that each allow one view-model read below; a read whose
        // bit is clear leaves its default of false or null.
        if ((dirtyFlags & 0x8020080L) != 0) {

                if((dirtyFlags & 0x80L) != 0) {
                    if(viewModel != null) {
                            // read viewModel.isCurrentService
                            viewModelIsCurrentService = viewModel.isCurrentService;
                    }
                }
                if((dirtyFlags & 0x8000000L) != 0) {
                    if(viewModel != null) {
                            // read viewModel.getImageUrl()
                            viewModelImageUrl = viewModel.getImageUrl();
                    }
                }
                if((dirtyFlags & 0x20000L) != 0) {
                    if(viewModel != null) {
                            // read viewModel.getFavouriteIndicatorVisibility()
                            viewModelGetFavouriteIndicatorVisibility = viewModel.getFavouriteIndicatorVisibility();
                    }
                }
        }
        // Example: with BUFFER on the current service, bufferingCurrentService is true and the
        // play image becomes INVISIBLE; with BUFFER on another service it stays VISIBLE.
        if ((dirtyFlags & 0x3aL) != 0) {

                    // read playButton == BUFFER ? isCurrentService : false
                    bufferingCurrentService = (playButtonBuffer) ? (viewModelIsCurrentService) : (false);
                    // read playButton == BUFFER ? true : playButton == STOP
                    playButtonBufferOrStop = (playButtonBuffer) ? (true) : (playButtonStop);
                if((dirtyFlags & 0x3aL) != 0) {
                    if(bufferingCurrentService) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x3aL) != 0) {
                    if(playButtonBufferOrStop) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read bufferingCurrentService ? View.INVISIBLE : View.VISIBLE
                    bufferingCurrentServiceViewINVISIBLEViewVISIBLE = ((bufferingCurrentService) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // The indicator shows only when isFavourite is true and the view model also reports it
        // visible; false on either side gives GONE.
        if ((dirtyFlags & 0x23L) != 0) {

                    // read isFavourite ? viewModel.getFavouriteIndicatorVisibility() : false
                    favouriteIndicatorVisible = (viewModelIsFavouriteBoolean) ? (viewModelGetFavouriteIndicatorVisibility) : (false);
                if((dirtyFlags & 0x23L) != 0) {
                    if(favouriteIndicatorVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read favouriteIndicatorVisible ? View.VISIBLE : View.GONE
                    favouriteIndicatorVisibleViewVISIBLEViewGONE = ((favouriteIndicatorVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The rectangular image wins whenever it is non-null; otherwise the view model's URL is
        // used, which is null when there is no view model.
        if ((dirtyFlags & 0x26L) != 0) {

                    // read rectangularImage == null ? viewModel.getImageUrl() : rectangularImage
                    imageUrl = ((rectangularImageNull) ? (viewModelImageUrl) : (rectangularImage));
        }
        // PAUSE is compared only when the button is neither BUFFER nor STOP (bit 0x100).
        if ((dirtyFlags & 0x100L) != 0) {

                    // read playButton == PAUSE
                    playButtonPause = (viewModelPlayButton) == (uk.co.eldavan.base.viewmodel.view.RPPlayBarVM.PlayButton.PAUSE);
        }
        // playButtonActive is true for BUFFER, STOP or PAUSE; its true branch sets 0x2000000 so
        // isCurrentService is read below even when the BUFFER path did not read it.
        if ((dirtyFlags & 0x3aL) != 0) {

                    // read (playButton == BUFFER || playButton == STOP) ? true : playButton == PAUSE
                    playButtonActive = (playButtonBufferOrStop) ? (true) : (playButtonPause);
                if((dirtyFlags & 0x3aL) != 0) {
                    if(playButtonActive) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
        }
        if ((dirtyFlags & 0x2000000L) != 0) {

                if(viewModel != null) {
                        // read viewModel.isCurrentService
                        viewModelIsCurrentService = viewModel.isCurrentService;
                }
        }
        // Example: PAUSE on the current service gives VISIBLE for the buffering view; any other
        // button value, or a service that is not current, gives INVISIBLE.
        if ((dirtyFlags & 0x3aL) != 0) {

                    // read playButtonActive ? isCurrentService : false
                    activeCurrentService = (playButtonActive) ? (viewModelIsCurrentService) : (false);
                if((dirtyFlags & 0x3aL) != 0) {
                    if(activeCurrentService) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read activeCurrentService ? View.VISIBLE : View.INVISIBLE
                    activeCurrentServiceViewVISIBLEViewINVISIBLE = ((activeCurrentService) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // Both visibilities come from the playButton and isCurrentService chain, so they update on
        // either change.
        if ((dirtyFlags & 0x3aL) != 0) {

            this.btnPlayerPlay.setVisibility(bufferingCurrentServiceViewINVISIBLEViewVISIBLE);
            this.prgBuffering.setVisibility(activeCurrentServiceViewVISIBLEViewINVISIBLE);
        }
        // Listeners are set only on a full pass, because the callback objects never change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnServiceGroup.setOnClickListener(groupCallback);
            this.playButtonContainer.setOnClickListener(playCallback);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.btnServiceGroup.setVisibility(groupButtonVisibilityViewVISIBLEViewGONE);
            this.playButtonContainer.setVisibility(playButtonVisibilityViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // Only the view and the chosen URL are passed; every optional sizing, placeholder and
            // callback argument is null or false.
            uk.co.eldavan.base.utils.RPDataBindingComponent.loadImage(this.imageView, imageUrl, (java.lang.Float) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.String) null, false, (uk.co.eldavan.base.utils.RPDataBindingComponent.ImageLoadCallback) null);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.lytFavouriteIndicator.setVisibility(favouriteIndicatorVisibleViewVISIBLEViewGONE);
        }
        // Mask 0x2a leaves out the isCurrentService bit, so the playing state follows button and
        // view-model changes only.
        if ((dirtyFlags & 0x2aL) != 0) {

            uk.co.eldavan.base.view.RPPlayBarBufferImageView.setPlaying(this.prgBuffering, playButtonActive);
        }
    }
    /**
     * mViewModel is read at click time; id 1 (play container) toggles playback and id 2 (group
     * button) selects the group. A null view model or any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.togglePlayback();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onGroupSelected();
                }
                break;
            }
        }
    }
}
