/*
 * Binds one home header card: the view model set on it is handed to the included home-header item
 * binding, and a click on the card calls the model's onServiceSelected. Bits in mDirtyFlags record
 * what changed, with 0x1 meaning a new or wholly changed model and 0x2 a full refresh.
 * executeBindings takes and clears these bits under the lock and applies only the matching
 * updates. The constructor creates the click callback before invalidateAll, because the first pass
 * attaches it to the card.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * A card of the home header carousel: the station artwork with its play button. Tapping the card
 * opens the station.
 */
public class PlayableGridItemHomeHeaderBindingImpl extends PlayableGridItemHomeHeaderBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root FrameLayout, 1 the card, 2 the ConstraintLayout holding the
        // include, and 3 the home-header item binding that the include under view 2 produces.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(2, 
            new String[] {"playable_item_style_home_header"},
            new int[] {3},
            new int[] {uk.co.eldavan.base.R.layout.playable_item_style_home_header});
        // No id lookups; every view is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback186;
    // Inverse Binding Event Handlers

    public PlayableGridItemHomeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the four slots once from the inflated tree; the private constructor
        // casts each one to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PlayableGridItemHomeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (uk.co.eldavan.base.databinding.PlayableItemStyleHomeHeaderBinding) bindings[3]
            );
        // The views are now held in fields, so the tags that mapping used are cleared.
        this.cardView.setTag(null);
        // Ties the child binding to this one so it rebinds and shares the lifecycle along with it.
        setContainedBinding(this.itemLyt);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback186 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Overrides the all-ones initial value with the full-refresh bit and requests the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 still reaches the child's view model, because executeBindings
                // tests mask 0x3 for it.
                mDirtyFlags = 0x2L;
        }
        itemLyt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Dirty bits of its own or pending work in the child both count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemLyt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than viewModel; a value that is not an
        // RPHeaderPlayableItemVM fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPHeaderPlayableItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPHeaderPlayableItemVM ViewModel) {
        // Unregisters slot 0 from the previous model and registers the new one; null leaves the
        // slot empty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Signals the viewModel property to listeners of this binding; the actual view update
        // waits for executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included layout observes lifecycle-aware values too.
        itemLyt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists, so other ids never mark anything dirty.
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPHeaderPlayableItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPHeaderPlayableItemVM ViewModel, int fieldId) {
        // Only BR._all counts as a change. A single-property notification returns false and leaves
        // the views alone, since the model's properties are not read here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them in one locked step keeps a change made during the
            // pass queued for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.view.RPHeaderPlayableItemVM viewModel = mViewModel;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for bit 0x1 (model set or changed) or 0x2 (full refresh).
            this.itemLyt.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a full refresh; the callback looks up mViewModel when clicked, so
            // replacing the model needs no new listener.
            this.cardView.setOnClickListener(mCallback186);
        }
        // Runs the child's pending bindings in this same pass.
        executeBindingsOn(itemLyt);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.eldavan.base.viewmodel.view.RPHeaderPlayableItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Reading mViewModel once into a local keeps the null check and the call on the same
        // object even if another thread replaces it; a click with no model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onServiceSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
