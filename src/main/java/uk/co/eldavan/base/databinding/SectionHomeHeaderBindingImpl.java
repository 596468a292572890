/*
 * Keeps the home header views in step with an RPHomeHeaderSectionVM, using bits in mDirtyFlags to
 * record which values changed. setViewModel and property notices from the view model set bits and
 * ask for a rebind. executeBindings later takes and clears the mask, reads only the matching
 * fields and writes the list padding and the two texts. A click on the touch-forwarding layout
 * comes back through _internalCallbackOnClick, which calls onServiceSelected on whichever view
 * model is current at that moment.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * The carousel at the top of the home page: the header section's circular list of stations and,
 * under it, the title and sub-title of the station in the centre. Tapping the titles opens that
 * station.
 */
public class SectionHomeHeaderBindingImpl extends SectionHomeHeaderBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * Null here means mapBindings has no included layouts and no id-only views to find in this
     * layout.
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
    private final android.view.View.OnClickListener mCallback177;
    // Inverse Binding Event Handlers

    public SectionHomeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array, and the private constructor reads views by slot index,
        // so this count must cover every index read there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SectionHomeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects: slot 0, the view model that setViewModel
        // registers.
        super(bindingComponent, root, 1
            , (uk.co.eldavan.base.view.crv.CircleRecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (uk.co.eldavan.base.view.RPTouchForwardingLinearLayout) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
            );
        // Tags are reset once each view has been found, so the binding markers are not left on the
        // views.
        this.recyclerView.setTag(null);
        this.rootLayout.setTag(null);
        this.touchForwardingLayout.setTag(null);
        this.txtVwTitleOne.setTag(null);
        this.txtVwTitleTwo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback177 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback177 is built, since the first rebind it causes attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the one-time setup bit, and it is part of every mask in executeBindings
                // (0x13, 0x15, 0x19), so the next pass rewrites every view.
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
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM ViewModel) {
        // Moves the property-change listener to the new view model, so its later notices reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new view model rereads all three values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM ViewModel, int fieldId) {
        // Returning true tells the base class a rebind is needed, while an unknown field id
        // returns false and leaves the views alone. _all sets the whole-view-model bit because any
        // field may have changed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.contentInset) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.selectedServiceTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.selectedServiceSubTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under the lock the setters use, so a bit set while views are
            // being written survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM viewModel = mViewModel;
        // With a null view model the views get these defaults: zero padding and null text.
        float viewModelContentInset = 0f;
        java.lang.String viewModelSelectedServiceTitle = null;
        java.lang.String viewModelSelectedServiceSubTitle = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // Each mask is a property bit plus 0x1 and 0x10. For example, 0x13 = 0x10 | 0x2 |
                // 0x1, so contentInset is reread when it changes, when the view model is replaced
                // or after invalidateAll.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.contentInset
                            viewModelContentInset = viewModel.contentInset;
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedServiceTitle
                            viewModelSelectedServiceTitle = viewModel.selectedServiceTitle;
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedServiceSubTitle
                            viewModelSelectedServiceSubTitle = viewModel.selectedServiceSubTitle;
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listener and forwarding target never change, so they are set only on the 0x10 pass;
            // recyclerView becomes the layout's forwarding target.
            this.touchForwardingLayout.setOnClickListener(mCallback177);
            uk.co.eldavan.base.view.RPTouchForwardingLinearLayout.setViewToForwardTo(this.touchForwardingLayout, this.recyclerView);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The same inset goes on both sides of the list.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.recyclerView, viewModelContentInset);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.recyclerView, viewModelContentInset);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleOne, viewModelSelectedServiceTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleTwo, viewModelSelectedServiceSubTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Checked at click time, so a click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onServiceSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.contentInset
        flag 2 (0x4L): viewModel.selectedServiceTitle
        flag 3 (0x8L): viewModel.selectedServiceSubTitle
        flag 4 (0x10L): null
    flag mapping end*/
}
