/*
 * Binds an RPPlayableItemVM to the artwork and play button of a home header card. Its root arrives
 * as an array of views, and the first one is passed up as the root. setViewModel and property
 * events from the model set bits in mDirtyFlags. executeBindings then loads the image, shows or
 * hides the button and picks a play or stop icon from playButton and isCurrentService. A button
 * click calls togglePlayback on the current model.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * The artwork of a home header carousel card with its play button, merged into the card. The
 * play button shows for playable items and toggles playback.
 */
public class PlayableItemStyleHomeHeaderBindingImpl extends PlayableItemStyleHomeHeaderBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes and no id-only views, so both tables are null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback185;
    // Inverse Binding Event Handlers

    public PlayableItemStyleHomeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // mapBindings fills a two-slot array from the root views: slot 0 the artwork, slot 1 the
        // play button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PlayableItemStyleHomeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 1
            , (uk.co.eldavan.base.view.RPImageButton) bindings[1]
            , (android.widget.ImageView) bindings[0]
            );
        this.btnPlayerPlay.setTag(null);
        this.imageView.setTag(null);
        // Tags the root views with this binding so it can be found from them later.
        setRootTag(root);
        // listeners
        mCallback185 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Sets bit 3, the first-pass bit, so the first executeBindings also attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 falls inside every mask in executeBindings (0x8, 0x9, 0xf), so it alone
                // forces a full rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // No included bindings here, so only this binding's own bits count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModel) {
        // Moves the change listener to the new model as local field 0, so its property events
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModel, int fieldId) {
        // BR._all sets bit 0, which refreshes the image, the button visibility and the icon, as a
        // new model would.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.playButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.isCurrentService) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other properties return false and rebind nothing until bit 0 is set again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps changes that arrive during binding for the
            // next pass.
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel = mViewModel;
        java.lang.String viewModelImageUrl = null;
        boolean viewModelPlayButtonVisibility = false;
        uk.co.eldavan.base.viewmodel.view.RPPlayBarVM.PlayButton viewModelPlayButton = null;
        boolean viewModelIsCurrentService = false;
        int viewModelPlayButtonVisibilityViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelPlayButtonDrawable = null;

        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0x9L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getImageUrl
                            viewModelImageUrl = viewModel.getImageUrl();
                        }
                }
                if ((dirtyFlags & 0x9L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPlayButtonVisibility
                            viewModelPlayButtonVisibility = viewModel.getPlayButtonVisibility();
                        }
                }
                // Both playButton and isCurrentService are read under 0xf because the icon needs
                // both, whichever bit fired.
                if ((dirtyFlags & 0xfL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.playButton
                            viewModelPlayButton = viewModel.playButton;
                        }
                }
                if ((dirtyFlags & 0xfL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isCurrentService
                            viewModelIsCurrentService = viewModel.isCurrentService;
                        }
                }
                if ((dirtyFlags & 0x9L) != 0) {

                        // read ((viewModelPlayButtonVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                        viewModelPlayButtonVisibilityViewVISIBLEViewGONE = ((viewModelPlayButtonVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Stop icon only when this is the current service and the button state is anything
                // but PLAY. Examples: current with PLAY gives play; current with another state
                // gives stop; not current gives play whatever playButton holds; a null model
                // leaves isCurrentService false and gives play.
                if ((dirtyFlags & 0xfL) != 0) {

                        // read ((viewModelIsCurrentService && (viewModelPlayButton) != (uk.co.eldavan.base.viewmodel.view.RPPlayBarVM.PlayButton.PLAY)) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.rp_stop_white)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.rp_play_white)))
                        viewModelPlayButtonDrawable = ((viewModelIsCurrentService && (viewModelPlayButton) != (uk.co.eldavan.base.viewmodel.view.RPPlayBarVM.PlayButton.PLAY)) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.rp_stop_white)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.rp_play_white)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // Only the URL varies; the other options passed to RPDataBindingComponent.loadImage
            // are fixed, and this runs only on bit 0 or the first pass.
            uk.co.eldavan.base.utils.RPDataBindingComponent.loadImage(this.imageView, viewModelImageUrl, (java.lang.Float) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.String) null, true, (uk.co.eldavan.base.utils.RPDataBindingComponent.ImageLoadCallback) null);
            this.btnPlayerPlay.setVisibility(viewModelPlayButtonVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs on any set bit, since each of 0x1 to 0x8 lies inside 0xf.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnPlayerPlay, viewModelPlayButtonDrawable);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // mCallback185 is built once in the constructor and attached only on a pass that
            // carries bit 3.
            this.btnPlayerPlay.setOnClickListener(mCallback185);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // mViewModel is read once into a local so the null check and the call use the same object;
        // with no model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.togglePlayback();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.playButton
        flag 2 (0x4L): viewModel.isCurrentService
        flag 3 (0x8L): null
    flag mapping end*/
}
