/*
 * Binds the expanded playbar layout to an RPPlaybarActivityVM and its nested RPPlayBarVM. It
 * pushes titles, artwork, button drawables, seek-button visibility and share clickability into the
 * views, and routes six button clicks back to the models. Slot 1 observes the activity model and
 * slot 0 its playBar; each reported property change sets one bit in mDirtyFlags. A later
 * executeBindings takes and clears those bits under the object lock. It then re-reads only the
 * fields whose masks intersect them and writes the matching views.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * The expanded player: artwork, both titles and the play/pause/stop, favourite, share and seek
 * buttons of the activity's playBar. The seek buttons show only for on-demand content; the
 * collapse button folds the panel back to the playbar.
 */
public class PlaybarExpandedBindingImpl extends PlaybarExpandedBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null: there are no included layouts and no views mapped by id alone, so
     * mapBindings finds every view through its binding tag.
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * Index 1 button; its click (source id 1) calls toggleExpandCollapse on the activity model.
     */
    @NonNull
    private final uk.co.eldavan.base.view.RPImageButton mboundView1;
    /**
     * Index 5 button; source id 4 routes it to playBar.onSeekBackward, and its visibility follows
     * the ServiceType.OD check.
     */
    @NonNull
    private final uk.co.eldavan.base.view.RPImageButton mboundView5;
    /**
     * Index 7 button; source id 5 routes it to playBar.onSeekForward, and it always gets the same
     * visibility as mboundView5.
     */
    @NonNull
    private final uk.co.eldavan.base.view.RPImageButton mboundView7;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback165;
    @Nullable
    private final android.view.View.OnClickListener mCallback166;
    @Nullable
    private final android.view.View.OnClickListener mCallback167;
    @Nullable
    private final android.view.View.OnClickListener mCallback168;
    @Nullable
    private final android.view.View.OnClickListener mCallback169;
    @Nullable
    private final android.view.View.OnClickListener mCallback170;
    // Inverse Binding Event Handlers

    public PlaybarExpandedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 10 views indexed by binding
        // tag, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PlaybarExpandedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the slot count: 0 for viewModel.playBar, 1 for viewModel. Indexes map as 6
        // play/stop/pause, 2 artwork, 8 favourite, 9 share, 3 and 4 the titles.
        super(bindingComponent, root, 2
            , (uk.co.eldavan.base.view.RPImageButton) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (uk.co.eldavan.base.view.RPAnimatedHapticImageButton) bindings[8]
            , (uk.co.eldavan.base.view.RPImageButton) bindings[9]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
            );
        // The binding tags were only needed by mapBindings; clearing them leaves each view's tag
        // unset.
        this.btnPlayerPlayStopPause.setTag(null);
        this.imageView.setTag(null);
        this.imgBtnFavourite.setTag(null);
        this.imgBtnShare.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (uk.co.eldavan.base.view.RPImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (uk.co.eldavan.base.view.RPImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (uk.co.eldavan.base.view.RPImageButton) bindings[7];
        this.mboundView7.setTag(null);
        this.txtVwTitleOne.setTag(null);
        this.txtVwTitleTwo.setTag(null);
        // Records this binding on the root view so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback165 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        mCallback166 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 2);
        mCallback167 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 3);
        mCallback168 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 4);
        mCallback169 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 5);
        mCallback170 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 6);
        // Sets only flag 10, which is in every mask of executeBindings. The first pass therefore
        // writes every view and also attaches the five click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because flag 10 alone already selects every branch, so
                // other pending bits would add nothing.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including one from a model change whose pass has
            // not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only variable this binding accepts; any other id returns false so
        // the caller knows nothing was applied.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM ViewModel) {
        // Moves the slot 1 observer to the new model; passing null just unregisters it.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 is in every data mask, so a new model refreshes all bound views. It is not in
            // the listener mask; the click handlers read mViewModel when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it now, so several setter calls before the
        // next frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the playBar object, 1 the activity
        // model. Returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlayBar((uk.co.eldavan.base.viewmodel.view.RPPlayBarVM) object, fieldId);
            case 1 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlayBar(uk.co.eldavan.base.viewmodel.view.RPPlayBarVM ViewModelPlayBar, int fieldId) {
        // BR._all means the whole playBar changed. Flag 0 is in every mask that reads from
        // playBar, so every playBar-derived view refreshes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.titleOne) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.titleTwo) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.playButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.serviceType) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.isFavourite) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.currentService) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Other property ids return false, so changes to playBar fields this layout does not show
        // cause no rebind.
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM ViewModel, int fieldId) {
        // A blanket change on the activity model sets flag 1, which, like setViewModel, refreshes
        // every bound view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.playBar) {
            // A new playBar reference sets flag 2. The 0x5ff branch then re-reads
            // viewModel.playBar and moves the slot 0 observer onto it.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.isContentAvailable) {
            // isContentAvailable only drives the share button: flag 9 is in the 0x602 mask and in
            // no other view write.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change reported while this pass runs
        // then sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0. If the model or playBar is null, the branches below
        // turn these into defaults: null titles and URL, the stop icon, the outline heart and
        // INVISIBLE seek buttons.
        uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM viewModel = mViewModel;
        uk.co.eldavan.base.viewmodel.view.RPPlayBarVM viewModelPlayBar = null;
        java.lang.String viewModelPlayBarTitleOne = null;
        java.lang.String viewModelPlayBarTitleTwo = null;
        uk.co.eldavan.base.viewmodel.view.RPPlayBarVM.PlayButton viewModelPlayBarPlayButton = null;
        uk.co.eldavan.base.model.Services.ServiceType viewModelPlayBarServiceType = null;
        java.lang.Boolean viewModelPlayBarIsFavourite = null;
        uk.co.eldavan.base.model.Services.Service viewModelPlayBarCurrentService = null;
        boolean viewModelIsContentAvailable = false;
        boolean viewModelPlayBarServiceTypeOD = false;
        android.graphics.drawable.Drawable viewModelPlayBarPlayButtonDrawable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPlayBarIsFavourite = false;
        android.graphics.drawable.Drawable viewModelPlayBarIsFavouriteDrawable = null;
        int viewModelPlayBarServiceTypeODViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelPlayBarCurrentServiceImageUrl = null;

        // 0x7ff covers flags 0 to 10, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {

                // 0x5ff is every flag except 9, since all of them may depend on which playBar is
                // current. With a null model, slot 0 is registered with null, which unregisters
                // it.
                if ((dirtyFlags & 0x5ffL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.playBar
                            viewModelPlayBar = viewModel.playBar;
                        }
                        updateRegistration(0, viewModelPlayBar);
                }
                // Each mask below is flag 10, plus the playBar-changing flags 0, 1 and 2, plus the
                // property's own flag. For example, 0x40f adds flag 3: a titleTwo change (0x10)
                // leaves titleOne unread and txtVwTitleOne untouched.
                if ((dirtyFlags & 0x40fL) != 0) {

                        if (viewModelPlayBar != null) {
                            // read viewModel.playBar.titleOne
                            viewModelPlayBarTitleOne = viewModelPlayBar.titleOne;
                        }
                }
                if ((dirtyFlags & 0x417L) != 0) {

                        if (viewModelPlayBar != null) {
                            // read viewModel.playBar.titleTwo
                            viewModelPlayBarTitleTwo = viewModelPlayBar.titleTwo;
                        }
                }
                // playButton is read under 0x467, which also holds the serviceType flag, because
                // the button drawable depends on both values.
                if ((dirtyFlags & 0x467L) != 0) {

                        if (viewModelPlayBar != null) {
                            // read viewModel.playBar.playButton
                            viewModelPlayBarPlayButton = viewModelPlayBar.playButton;
                        }
                }
                // The visibility mask 0x447 is a subset of 0x467, so serviceType is always fresh
                // whenever visibility is written.
                if ((dirtyFlags & 0x467L) != 0) {

                        if (viewModelPlayBar != null) {
                            // read viewModel.playBar.serviceType
                            viewModelPlayBarServiceType = viewModelPlayBar.serviceType;
                        }
                }
                if ((dirtyFlags & 0x487L) != 0) {

                        if (viewModelPlayBar != null) {
                            // read viewModel.playBar.isFavourite
                            viewModelPlayBarIsFavourite = viewModelPlayBar.isFavourite;
                        }
                }
                if ((dirtyFlags & 0x507L) != 0) {

                        if (viewModelPlayBar != null) {
                            // read viewModel.playBar.currentService
                            viewModelPlayBarCurrentService = viewModelPlayBar.currentService;
                        }
                }
                // With a null model, isContentAvailable stays false and the share button is made
                // non-clickable.
                if ((dirtyFlags & 0x602L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isContentAvailable
                            viewModelIsContentAvailable = viewModel.isContentAvailable;
                        }
                }
                // A null serviceType compares unequal to OD and gives false.
                if ((dirtyFlags & 0x467L) != 0) {

                        // read (viewModelPlayBarServiceType) == (uk.co.eldavan.base.model.Services.ServiceType.OD)
                        viewModelPlayBarServiceTypeOD = (viewModelPlayBarServiceType) == (uk.co.eldavan.base.model.Services.ServiceType.OD);
                }
                // PLAY shows rp_play_white. Any other value, null included, shows rp_pause_white
                // when serviceType is OD and rp_stop_white otherwise. For example, a non-PLAY
                // button with a null serviceType yields rp_stop_white.
                if ((dirtyFlags & 0x467L) != 0) {

                        // read ((viewModelPlayBarPlayButton) == (uk.co.eldavan.base.viewmodel.view.RPPlayBarVM.PlayButton.PLAY)) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.rp_play_white)) : (((viewModelPlayBarServiceTypeOD) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.rp_pause_white)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.rp_stop_white))))
                        viewModelPlayBarPlayButtonDrawable = ((viewModelPlayBarPlayButton) == (uk.co.eldavan.base.viewmodel.view.RPPlayBarVM.PlayButton.PLAY)) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.rp_play_white)) : (((viewModelPlayBarServiceTypeOD) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.rp_pause_white)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.rp_stop_white))));
                }
                // safeUnbox turns a null Boolean into false instead of throwing, so an unknown
                // favourite state shows rp_heartsurround_white.
                if ((dirtyFlags & 0x487L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayBarIsFavourite)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelPlayBarIsFavourite = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayBarIsFavourite);
                }
                if ((dirtyFlags & 0x487L) != 0) {

                        // read ((androidxDatabindingViewDataBindingSafeUnboxViewModelPlayBarIsFavourite) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.rp_heartfull_red)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.rp_heartsurround_white)))
                        viewModelPlayBarIsFavouriteDrawable = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPlayBarIsFavourite) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.rp_heartfull_red)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.rp_heartsurround_white)));
                }
                // INVISIBLE rather than GONE keeps the seek buttons' space, so the layout does not
                // reflow when serviceType changes.
                if ((dirtyFlags & 0x447L) != 0) {

                        // read ((viewModelPlayBarServiceTypeOD) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE))
                        viewModelPlayBarServiceTypeODViewVISIBLEViewINVISIBLE = ((viewModelPlayBarServiceTypeOD) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // A null currentService yields a null URL, which is still passed on to loadImage.
                if ((dirtyFlags & 0x507L) != 0) {

                        // read ((viewModelPlayBarCurrentService) != (null)) ? (viewModelPlayBarCurrentService.getImageUrl()) : (null)
                        viewModelPlayBarCurrentServiceImageUrl = ((viewModelPlayBarCurrentService) != (null)) ? (viewModelPlayBarCurrentService.getImageUrl()) : (null);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {

            // These listeners are attached only when flag 10 is set, that is after invalidateAll.
            // The share button is handled separately because its clickability varies.
            this.mboundView1.setOnClickListener(mCallback165);
            this.btnPlayerPlayStopPause.setOnClickListener(mCallback166);
            this.imgBtnFavourite.setOnClickListener(mCallback167);
            this.mboundView5.setOnClickListener(mCallback168);
            this.mboundView7.setOnClickListener(mCallback169);
        }
        if ((dirtyFlags & 0x507L) != 0) {

            // Only the ImageView and the URL vary; every other loadImage option is passed as null
            // or false.
            uk.co.eldavan.base.utils.RPDataBindingComponent.loadImage(this.imageView, viewModelPlayBarCurrentServiceImageUrl, (java.lang.Float) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.String) null, false, (uk.co.eldavan.base.utils.RPDataBindingComponent.ImageLoadCallback) null);
        }
        if ((dirtyFlags & 0x40fL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleOne, viewModelPlayBarTitleOne);
        }
        if ((dirtyFlags & 0x417L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleTwo, viewModelPlayBarTitleTwo);
        }
        if ((dirtyFlags & 0x467L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnPlayerPlayStopPause, viewModelPlayBarPlayButtonDrawable);
        }
        if ((dirtyFlags & 0x487L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgBtnFavourite, viewModelPlayBarIsFavouriteDrawable);
        }
        if ((dirtyFlags & 0x447L) != 0) {

            // Both seek buttons take the same computed value, so they are always shown or hidden
            // together.
            this.mboundView5.setVisibility(viewModelPlayBarServiceTypeODViewVISIBLEViewINVISIBLE);
            this.mboundView7.setVisibility(viewModelPlayBarServiceTypeODViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // setOnClick attaches the share listener and then sets clickability from
            // isContentAvailable. With no content the listener stays attached, but the view is
            // marked non-clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.imgBtnShare, mCallback170, viewModelIsContentAvailable);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each listener in the constructor: 1 toggle, 2
        // play/stop/pause, 3 favourite, 4 seek backward, 5 seek forward, 6 share.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // Until a model is set, every click is a no-op, since each case checks the model
                // first.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleExpandCollapse();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // playBar may be null even when the model is set; cases 2 to 5 then do
                    // nothing.
                    if (viewModel.playBar != null) {
                        viewModel.playBar.onPlayStopPauseToggle();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    if (viewModel.playBar != null) {
                        viewModel.playBar.addRemoveFavourite();
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    if (viewModel.playBar != null) {
                        viewModel.playBar.onSeekBackward();
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    if (viewModel.playBar != null) {
                        viewModel.playBar.onSeekForward();
                    }
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Share and the toggle call the activity model itself, not playBar, so they
                    // need only the model check.
                    viewModel.onShare();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.playBar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.playBar
        flag 3 (0x8L): viewModel.playBar.titleOne
        flag 4 (0x10L): viewModel.playBar.titleTwo
        flag 5 (0x20L): viewModel.playBar.playButton
        flag 6 (0x40L): viewModel.playBar.serviceType
        flag 7 (0x80L): viewModel.playBar.isFavourite
        flag 8 (0x100L): viewModel.playBar.currentService
        flag 9 (0x200L): viewModel.isContentAvailable
        flag 10 (0x400L): null
    flag mapping end*/
}
