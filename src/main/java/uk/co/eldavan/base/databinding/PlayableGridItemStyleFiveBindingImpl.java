/*
 * Binds a grid card to an RPPlayableItemVM; the card is an outer LinearLayout, a CardView and a
 * ConstraintLayout that hosts an included playable_item_style_grid layout, whose binding is
 * itemLyt. Changes are recorded as bits in mDirtyFlags: setViewModel, field-change callbacks and
 * invalidateAll set them under the object lock and then request a rebind. executeBindings later
 * takes a copy of the mask, clears it, passes the view model to itemLyt and attaches the card's
 * click listener. A tap arrives at _internalCallbackOnClick, which calls the view model's
 * onServiceSelected when one is set.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;

public class PlayableGridItemStyleFiveBindingImpl extends PlayableGridItemStyleFiveBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * The single include puts playable_item_style_grid inside view slot 2, the ConstraintLayout,
     * and stores its binding at index 3 of the four-entry binding array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No view is looked up by id alone, so this stays null.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(2, 
            new String[] {"playable_item_style_grid"},
            new int[] {3},
            new int[] {uk.co.eldavan.base.R.layout.playable_item_style_grid});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback63;

    public PlayableGridItemStyleFiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a four-element array: indexes 0 to 2 hold
        // the tagged views and index 3 holds the included layout's binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PlayableGridItemStyleFiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, slot 0 for itemLyt and slot 1 for the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (uk.co.eldavan.base.databinding.PlayableItemStyleGridBinding) bindings[3]
            );
        // Registers itemLyt as a child binding so that it is rebound and invalidated together with
        // this one.
        setContainedBinding(this.itemLyt);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Forces a first full pass, so the click listener is attached even if no view model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough, because 0x4 lies in both the 0x6 mask that passes
                // the view model to itemLyt and the 0x4 mask that attaches the listener.
                mDirtyFlags = 0x4L;
        }
        itemLyt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending for this binding too.
        if (itemLyt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than viewModel returns false, so the caller can tell the variable was not
        // used.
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
        // Slot 1 now observes the new model in place of the previous one.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemLyt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for itemLyt and 1 for the view
        // model; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemLyt((uk.co.eldavan.base.databinding.PlayableItemStyleGridBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemLyt(uk.co.eldavan.base.databinding.PlayableItemStyleGridBinding ItemLyt, int fieldId) {
        // Only a whole-object change (BR._all) marks itemLyt dirty; changes to single properties
        // are left to the included binding itself.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModel, int fieldId) {
        // This layout reads no single view-model property, so only BR._all schedules work here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change made while binding sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel = mViewModel;

        // 0x6 covers a new view model (0x2) and a full invalidate (0x4). After setViewModel the
        // mask is 0x2, so this block runs and the listener block below does not.
        if ((dirtyFlags & 0x6L) != 0) {

            itemLyt.setViewModel((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) (viewModel));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener goes on the CardView and is attached only on a full invalidate, because
            // the callback object never changes.
            this.mboundView1.setOnClickListener(mCallback63);
        }
        // Runs the included binding's pending work in this same pass, after it has received the
        // view model.
        executeBindingsOn(itemLyt);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel = mViewModel;



        // mViewModel is read once into a local, so a concurrent setViewModel cannot change the
        // reference between the check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onServiceSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemLyt
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
