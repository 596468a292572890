/*
 * Keeps a schedule row's artwork and reminder button in step with an RPStationScheduleItemVM.
 * setViewModel and the view model's notifications for playableItemVM, isFutureContent and
 * reminderSet set bits in mDirtyFlags under the object's lock. executeBindings takes and clears
 * those bits and updates only the views they touch. The button is visible only for future content
 * and shows reminder_on or reminder_off according to reminderSet. A click calls toggleReminder on
 * the view model.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * The artwork of a schedule row with its reminder bell: the programme image of the row's
 * playable item and, for programmes still to come, a button that sets or clears a reminder.
 */
public class PlayableItemStyleStationScheduleItemBindingImpl extends PlayableItemStyleStationScheduleItemBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings finds views only through their binding tags.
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
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback189;
    // Inverse Binding Event Handlers

    public PlayableItemStyleStationScheduleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // mapBindings collects 2 tagged views: bindings[0] is the artwork and bindings[1] the
        // reminder button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PlayableItemStyleStationScheduleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // A local field count of 1 means only the view model is observed, in slot 0.
        super(bindingComponent, root[0], 1
            , (uk.co.eldavan.base.view.RPImageButton) bindings[1]
            , (android.widget.ImageView) bindings[0]
            );
        // Clears the tags that mapBindings used to find the views.
        this.btnReminder.setTag(null);
        this.imageView.setTag(null);
        // Marks the root views with this binding so a later bind on them finds it.
        setRootTag(root);
        // listeners
        mCallback189 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts as all ones from its initialiser and is replaced here by 0x10, so the
        // first executeBindings is a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 alone suffices because every mask in executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPStationScheduleItemVM) variable);
        }
        else {
            // Any id but viewModel is refused with false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPStationScheduleItemVM ViewModel) {
        // Moves observation slot 0 to the new view model, so its notifications reach onFieldChange
        // with localFieldId 0; null only unregisters.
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
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPStationScheduleItemVM) object, fieldId);
        }
        // Only slot 0 exists, so any other id requests no rebind.
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPStationScheduleItemVM ViewModel, int fieldId) {
        // BR._all sets flag 0x1, which rereads the playable item, the future flag and the reminder
        // flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.playableItemVM) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.isFutureContent) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.reminderSet) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other property ids are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change during binding sets fresh
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
        uk.co.eldavan.base.viewmodel.view.RPStationScheduleItemVM viewModel = mViewModel;
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModelPlayableItemVM = null;
        boolean viewModelIsFutureContent = false;
        boolean viewModelReminderSet = false;
        java.lang.String viewModelPlayableItemImageUrl = null;
        int viewModelIsFutureContentViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelReminderSetDrawable = null;

        // 0x1f covers all five flags; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x13 means the view model, its playableItemVM, or invalidateAll changed.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.playableItemVM
                            viewModelPlayableItemVM = viewModel.playableItemVM;
                        }
                }
                // 0x15 adds flag 2, so an isFutureContent notification touches only the button's
                // visibility.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isFutureContent
                            viewModelIsFutureContent = viewModel.isFutureContent;
                        }
                }
                // 0x19 adds flag 3, so a reminderSet notification touches only the button's icon.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.reminderSet
                            viewModelReminderSet = viewModel.reminderSet;
                        }
                }
                // The URL comes from the nested playable item. If that item is null, the URL stays
                // null and the artwork is still bound, with a null URL.
                if ((dirtyFlags & 0x13L) != 0) {

                        // read ((viewModelPlayableItemVM) != (null)) ? (viewModelPlayableItemVM.getImageUrl()) : (null)
                        viewModelPlayableItemImageUrl = ((viewModelPlayableItemVM) != (null)) ? (viewModelPlayableItemVM.getImageUrl()) : (null);
                }
                // Example: isFutureContent true gives View.VISIBLE. False, or a null view model
                // leaving the default false, gives View.GONE, which also removes the button from
                // the layout.
                if ((dirtyFlags & 0x15L) != 0) {

                        // read ((viewModelIsFutureContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                        viewModelIsFutureContentViewVISIBLEViewGONE = ((viewModelIsFutureContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // reminderSet true picks reminder_on. False, including a null view model, picks
                // reminder_off, looked up through the root view's context.
                if ((dirtyFlags & 0x19L) != 0) {

                        // read ((viewModelReminderSet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.reminder_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.reminder_off)))
                        viewModelReminderSetDrawable = ((viewModelReminderSet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.reminder_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.reminder_off)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            // Passes only the URL; every size, fallback and callback argument is null, and the
            // boolean is false.
            uk.co.eldavan.base.utils.RPDataBindingComponent.loadImage(this.imageView, viewModelPlayableItemImageUrl, (java.lang.Float) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.String) null, false, (uk.co.eldavan.base.utils.RPDataBindingComponent.ImageLoadCallback) null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Visibility and icon use separate masks, so each changes independently of the other.
            this.btnReminder.setVisibility(viewModelIsFutureContentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnReminder, viewModelReminderSetDrawable);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full bind, since the listener object never changes.
            this.btnReminder.setOnClickListener(mCallback189);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.eldavan.base.viewmodel.view.RPStationScheduleItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // mViewModel is read once into a local, so the null test and the call see the same object.
        // With no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.toggleReminder();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.playableItemVM
        flag 2 (0x4L): viewModel.isFutureContent
        flag 3 (0x8L): viewModel.reminderSet
        flag 4 (0x10L): null
    flag mapping end*/
}
