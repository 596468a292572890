/*
 * Binds a home header view model to a header with two title lines, a service icon and a circular
 * list, and updates only the views whose inputs changed. Property notifications set bits in
 * mDirtyFlags: 0x1 for a new model, 0x2 for contentInset, 0x4 for selectedServiceTitle, 0x8 for
 * selectedService, 0x10 for selectedServiceSubTitle and 0x20 for a full rebind. executeBindings
 * takes and clears those bits, reads just the fields they cover and updates just the matching
 * views. Taps on the touch-forwarding layout reach the view model through
 * _internalCallbackOnClick.
 */
package uk.co.eldavan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.generated.callback.OnClickListener;
import uk.co.eldavan.base.view.RPTouchForwardingLinearLayout;
import uk.co.eldavan.base.view.crv.CircleRecyclerView;
import uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM;

public class SectionCatchupHeaderBindingImpl extends SectionCatchupHeaderBinding implements OnClickListener.Listener {

    // views for binding preallocated during inflation
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RPTouchForwardingLinearLayout touchForwardingLayout;
    @NonNull
    private final ImageView serviceIcon;

    // listener class for view binding
    @Nullable
    private final View.OnClickListener mCallback2;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Guarded by synchronized (this); -1L counts as pending until the constructor's invalidateAll
     * sets it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public SectionCatchupHeaderBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Six bound views fill indexes 0 to 5. The private constructor passes 1, 3 and 5 up as the
        // list and the two title lines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SectionCatchupHeaderBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One observed object, the view model, tracked as local field 0.
        super(bindingComponent, root, 1,
                (CircleRecyclerView) bindings[1], (AimTextView) bindings[3], (AimTextView) bindings[5]
        );
        rootLayout = (LinearLayout) bindings[0];
        // Each view's binding tag is cleared once mapBindings has captured it.
        rootLayout.setTag(null);
        touchForwardingLayout = (RPTouchForwardingLinearLayout) bindings[2];
        touchForwardingLayout.setTag(null);
        serviceIcon = (ImageView) bindings[4];
        serviceIcon.setTag(null);
        recyclerView.setTag(null);
        txtVwTitleOne.setTag(null);
        txtVwTitleTwo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone matches every mask in executeBindings, forcing all views plus the
            // one-time setup.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((RPHomeHeaderSectionVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final RPHomeHeaderSectionVM viewModel) {
        // Moves the property observer to the new model so its changes reach onFieldChange as local
        // field 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x1 appears in every data mask, so a new or null model refreshes every text, icon
            // and padding, but not the 0x20 setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RPHomeHeaderSectionVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(RPHomeHeaderSectionVM ViewModel, int fieldId) {
        // Returning true triggers a rebind; an unlisted property id returns false and nothing is
        // redrawn.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.contentInset) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.selectedServiceTitle) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.selectedService) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.selectedServiceSubTitle) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets changes made during the pass schedule a
        // new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RPHomeHeaderSectionVM viewModel = mViewModel;
        java.lang.String viewModelSelectedServiceTitle = null;
        float contentInset = 0;
        java.lang.String viewModelSelectedServiceSubTitle = null;
        int selectedServiceNullVISIBLEGONE = 0;

        // 0x3f covers every observed bit plus 0x20; when none of them is set, no model field is
        // read.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x25 means the first title line; a null model leaves the line empty.
            if ((dirtyFlags & 0x25L) != 0 && viewModel != null) {
                viewModelSelectedServiceTitle = viewModel.selectedServiceTitle;
            }
            if ((dirtyFlags & 0x29L) != 0) {
                // A null model counts the same as no selected service. A null service hides the
                // icon with View.GONE, and any non-null service shows it.
                boolean selectedServiceNull = (viewModel != null ? viewModel.selectedService : null) == null;
                dirtyFlags |= selectedServiceNull ? 0x80L : 0x40L;
                // selectedService == null ? View.GONE : View.VISIBLE
                selectedServiceNullVISIBLEGONE = selectedServiceNull ? View.GONE : View.VISIBLE;
            }
            // Mask 0x23 means contentInset; with no model the inset stays 0.
            if ((dirtyFlags & 0x23L) != 0 && viewModel != null) {
                contentInset = viewModel.contentInset;
            }
            // Mask 0x31 means the subtitle line.
            if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
                viewModelSelectedServiceSubTitle = viewModel.selectedServiceSubTitle;
            }
        }

        // Only invalidateAll sets 0x20, so this model-independent setup runs on a full rebind and
        // never on a property change or a new model.
        if ((dirtyFlags & 0x20L) != 0) {
            // touches on the header are passed on to the recycler view
            RPTouchForwardingLinearLayout.setViewToForwardTo(this.touchForwardingLayout, this.recyclerView);
            this.touchForwardingLayout.setOnClickListener(mCallback2);
            if (getBuildSdkInt() >= 21) {
                this.recyclerView.setNestedScrollingEnabled(false);
            }
        }
        // For example, a selectedService notification sets only 0x8, so only this icon block runs
        // and the texts and padding are left alone.
        if ((dirtyFlags & 0x29L) != 0) {
            this.serviceIcon.setVisibility(selectedServiceNullVISIBLEGONE);
        }
        // Only start and end padding follow the inset, e.g. 16 gives 16 on each side of the list.
        if ((dirtyFlags & 0x23L) != 0) {
            ViewBindingAdapter.setPaddingEnd(this.recyclerView, contentInset);
            ViewBindingAdapter.setPaddingStart(this.recyclerView, contentInset);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.txtVwTitleOne, viewModelSelectedServiceTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.txtVwTitleTwo, viewModelSelectedServiceSubTitle);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        RPHomeHeaderSectionVM viewModel = mViewModel;
        // With no model bound, the tap is dropped. sourceId is not checked because mCallback2 is
        // the only callback.
        if (viewModel != null) {
            viewModel.onServiceSelected();
        }
    }
}
