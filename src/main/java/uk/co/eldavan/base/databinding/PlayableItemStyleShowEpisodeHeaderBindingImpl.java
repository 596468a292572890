/*
 * Keeps the show-episode header's artwork, two titles and play button in step with an
 * RPPlayableItemVM and an RPPlayBarVM. Setters and observed property changes set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs are marked. The button shows a stop icon when
 * the item's service is the play bar's current service and the bar is not showing PLAY, and a play
 * icon otherwise. A click asks the view model to toggle playback.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * The item row in the show page header: the artwork, the item's titles and a play button that
 * follows the playbar, merged into the header's content layout.
 */
public class PlayableItemStyleShowEpisodeHeaderBindingImpl extends PlayableItemStyleShowEpisodeHeaderBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings finds every view only through the binding tags in the layout.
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
    private final android.widget.LinearLayout mboundView1;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback188;
    // Inverse Binding Event Handlers

    public PlayableItemStyleShowEpisodeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // mapBindings collects 5 tagged views into an array indexed by binding index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlayableItemStyleShowEpisodeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // A local field count of 2 gives observation slot 0 to the view model and slot 1 to the
        // play bar. In the array, bindings[0] is the artwork, [1] the inner LinearLayout, [2] and
        // [3] the titles, and [4] the play button.
        super(bindingComponent, root[0], 2
            , (uk.co.eldavan.base.view.RPImageButton) bindings[4]
            , (android.widget.ImageView) bindings[0]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find each view.
        this.btnPlayerPlay.setTag(null);
        this.imageView.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtVwTitleOne.setTag(null);
        this.txtVwTitleTwo.setTag(null);
        // Marks the root views with this binding so that a later bind on them finds it.
        setRootTag(root);
        // listeners
        mCallback188 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Field initialisers have already run, so mDirtyFlags starts as all ones and is replaced
        // here by 0x40. The first executeBindings is therefore a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 6 alone is enough because every mask in
                // executeBindings includes 0x40, so all views are recomputed and the click
                // listener is attached.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a property change not yet bound, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) variable);
        }
        else if (BR.playBar == variableId) {
            setPlayBar((uk.co.eldavan.base.viewmodel.view.RPPlayBarVM) variable);
        }
        else {
            // Unknown variable ids return false, so a caller can tell this layout does not declare
            // them.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModel) {
        // Moves observation slot 0 to the new view model and drops the old one, so its property
        // changes reach onFieldChange with localFieldId 0. A null argument only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told first; the rebind that redraws the views is then
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setPlayBar(@Nullable uk.co.eldavan.base.viewmodel.view.RPPlayBarVM PlayBar) {
        // Same steps as setViewModel, using slot 1 and flag 0x2.
        updateRegistration(1, PlayBar);
        this.mPlayBar = PlayBar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playBar);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateRegistration, so 0 is always the view model
        // and 1 the play bar.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) object, fieldId);
            case 1 :
                return onChangePlayBar((uk.co.eldavan.base.viewmodel.view.RPPlayBarVM) object, fieldId);
        }
        // Returning false means that change requests no rebind.
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModel, int fieldId) {
        // BR._all sets flag 0x1, which rereads every value taken from the view model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.titleTwo) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.service) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other property ids are ignored. The artwork and first title, whose mask is 0x41,
        // therefore refresh only on a new view model, BR._all or invalidateAll.
        return false;
    }
    private boolean onChangePlayBar(uk.co.eldavan.base.viewmodel.view.RPPlayBarVM PlayBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.playButton) {
            // playButton and currentService both feed the play icon, through flags 0x10 and 0x20.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.currentService) {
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
        // Takes and clears the flags in one locked step. A change arriving during binding then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so the whole pass works from one consistent pair even if a
        // setter runs meanwhile.
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel = mViewModel;
        uk.co.eldavan.base.viewmodel.view.RPPlayBarVM playBar = mPlayBar;
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelTitleOne = null;
        java.lang.String viewModelTitleTwo = null;
        uk.co.eldavan.base.model.Services.Service viewModelService = null;
        uk.co.eldavan.base.viewmodel.view.RPPlayBarVM.PlayButton playBarPlayButton = null;
        uk.co.eldavan.base.model.Services.Service playBarCurrentService = null;
        boolean playingThisItem = false;
        android.graphics.drawable.Drawable playingThisItemDrawable = null;

        // 0x7f covers all seven flags; with none set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x41 means the view model itself changed or invalidateAll ran; nothing else
                // re-reads the URL or first title.
                if ((dirtyFlags & 0x41L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getImageUrl
                            viewModelImageUrl = viewModel.getImageUrl();
                        }
                }
                if ((dirtyFlags & 0x41L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTitleOne
                            viewModelTitleOne = viewModel.getTitleOne();
                        }
                }
                // 0x45 adds flag 2, so a titleTwo notification rereads the second title alone.
                if ((dirtyFlags & 0x45L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.titleTwo
                            viewModelTitleTwo = viewModel.titleTwo;
                        }
                }
                // 0x7b joins the view model, play bar, service, playButton, currentService and
                // invalidateAll. It leaves out titleTwo, so a second-title change does not rebuild
                // the icon.
                if ((dirtyFlags & 0x7bL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.service
                            viewModelService = viewModel.service;
                        }
                }
                if ((dirtyFlags & 0x7bL) != 0) {

                        if (playBar != null) {
                            // read playBar.playButton
                            playBarPlayButton = playBar.playButton;
                        }
                }
                if ((dirtyFlags & 0x7bL) != 0) {

                        if (playBar != null) {
                            // read playBar.currentService
                            playBarCurrentService = playBar.currentService;
                        }
                }
                // The service test is by reference, not equals. Example: the item's service is the
                // very object in playBar.currentService and playButton is anything but PLAY,
                // giving true. With a null play bar, currentService stays null and cannot match a
                // non-null service, giving false.
                if ((dirtyFlags & 0x7bL) != 0) {

                        // read ((viewModelService) != (null)) && ((viewModelService) == (playBarCurrentService)) && ((playBarPlayButton) != (uk.co.eldavan.base.viewmodel.view.RPPlayBarVM.PlayButton.PLAY))
                        playingThisItem = ((viewModelService) != (null)) && ((viewModelService) == (playBarCurrentService)) && ((playBarPlayButton) != (uk.co.eldavan.base.viewmodel.view.RPPlayBarVM.PlayButton.PLAY));
                }
                // true picks rp_stop_white and false picks rp_play_white, both looked up through
                // the root view's context.
                if ((dirtyFlags & 0x7bL) != 0) {

                        // read ((playingThisItem) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.rp_stop_white)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.rp_play_white)))
                        playingThisItemDrawable = ((playingThisItem) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.rp_stop_white)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.rp_play_white)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x41L) != 0) {

            // Passes only the URL; every size, fallback and callback argument is null, and the
            // boolean is false.
            uk.co.eldavan.base.utils.RPDataBindingComponent.loadImage(this.imageView, viewModelImageUrl, (java.lang.Float) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.String) null, false, (uk.co.eldavan.base.utils.RPDataBindingComponent.ImageLoadCallback) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleOne, viewModelTitleOne);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleTwo, viewModelTitleTwo);
        }
        if ((dirtyFlags & 0x7bL) != 0) {

            // Rewritten whenever any icon input is marked, even if the chosen drawable is the
            // same.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnPlayerPlay, playingThisItemDrawable);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full bind, since the listener object never changes.
            this.btnPlayerPlay.setOnClickListener(mCallback188);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // mViewModel is read once into a local, so the null test and the call see the same object.
        // With no view model the click does nothing. sourceId is not checked because this is the
        // layout's only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.togglePlayback();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): playBar
        flag 2 (0x4L): viewModel.titleTwo
        flag 3 (0x8L): viewModel.service
        flag 4 (0x10L): playBar.playButton
        flag 5 (0x20L): playBar.currentService
        flag 6 (0x40L): null
    flag mapping end*/
}
