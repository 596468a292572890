/*
 * Keeps the share section's title and button in step with an RPSectionShareVM. The title text and
 * colour follow shareTitle and darkModeEnabled, the button text follows shareButtonText, and a tap
 * on the button calls onShare. setViewModel and property-change notifications set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits in one step
 * and updates only the views whose inputs are marked. Each method touches mDirtyFlags only inside
 * synchronized(this).
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * A section that offers to share the page: the section's share title over a share button in the
 * app colour that carries the share view model's button text.
 */
public class SectionShareBindingImpl extends SectionShareBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings collects only the tagged views of this layout.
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
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback203;
    // Inverse Binding Event Handlers

    public SectionShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 3 views by tag: index 0 is the root
        // LinearLayout, 1 the title and 2 the share button, as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SectionShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.renvolia.framework.mvvvm.view.AimButton) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1]
            );
        // The tags used for mapping are cleared once the views are captured; setRootTag then marks
        // the root with this binding so bind can find it again.
        this.btnShare.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtVwSectionTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback203 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback203 is created, because the first pass attaches that listener
        // when bit 0x10 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the initial-bind bit. Every mask tested in executeBindings (0x13, 0x15,
                // 0x19 and 0x10) includes it, so this bit alone refreshes the title, colour and
                // button text and reattaches the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is handled; any other id returns false, so the caller can
        // tell the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPSectionShareVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPSectionShareVM ViewModel) {
        // Stops observing the previous view model at slot 0 and starts observing the new one, so
        // its later property changes arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new view model refreshes all three values; with
            // null, both texts become null and the title turns grey_3a.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, which matches the count of 1 given to the super
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPSectionShareVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPSectionShareVM ViewModel, int fieldId) {
        // BR._all means the whole object changed, and it is handled like a new view model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.darkModeEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.shareTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.shareButtonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property sets no bit and returns false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives while the views
            // update sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        uk.co.eldavan.base.viewmodel.view.RPSectionShareVM viewModel = mViewModel;
        boolean viewModelDarkModeEnabled = false;
        java.lang.String viewModelShareTitle = null;
        java.lang.String viewModelShareButtonText = null;
        int viewModelDarkModeEnabledTitleColor = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

                // Mask 0x13 covers a new view model, a darkModeEnabled change or the initial bind.
                // For example, dirty 0x4 (title only) skips this read and keeps the current
                // colour.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.darkModeEnabled
                            viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.shareTitle
                            viewModelShareTitle = viewModel.shareTitle;
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.shareButtonText
                            viewModelShareButtonText = viewModel.shareButtonText;
                        }
                }
                // The colour is looked up in resources only when its inputs changed: white in dark
                // mode, otherwise grey_3a.
                if ((dirtyFlags & 0x13L) != 0) {

                        // read ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), android.R.color.white)) : (getColorFromResource(getRoot(), R.color.grey_3a)))
                        viewModelDarkModeEnabledTitleColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), android.R.color.white)) : (getColorFromResource(getRoot(), R.color.grey_3a)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSectionTitle, viewModelShareTitle);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.txtVwSectionTitle.setTextColor(viewModelDarkModeEnabledTitleColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnShare, viewModelShareButtonText);
        }
        // Attached only on the initial-bind bit, because mCallback203 never changes and reads
        // mViewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnShare.setOnClickListener(mCallback203);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.eldavan.base.viewmodel.view.RPSectionShareVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // A tap while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onShare();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.darkModeEnabled
        flag 2 (0x4L): viewModel.shareTitle
        flag 3 (0x8L): viewModel.shareButtonText
        flag 4 (0x10L): null
    flag mapping end*/
}
