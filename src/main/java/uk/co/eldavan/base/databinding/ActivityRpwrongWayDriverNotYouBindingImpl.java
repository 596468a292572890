/*
 * Binds the wrong-way-driver "not you" screen: a view pager whose adapter and current page come
 * from variables, a page indicator attached to that pager, and a close button that calls the view
 * model's close(). Setters and onFieldChange only set bits in mDirtyFlags and request a rebind,
 * and executeBindings applies just the views those bits cover. The click listener is one object
 * created in the constructor that routes clicks back through _internalCallbackOnClick.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;

public class ActivityRpwrongWayDriverNotYouBindingImpl extends ActivityRpwrongWayDriverNotYouBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, all four slots are filled from tagged views
        // alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @NonNull
    private final uk.co.eldavan.base.view.RPImageButton closeButton;
    @NonNull
    private final uk.co.eldavan.base.view.RPLinePageIndicator pageIndicator;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ActivityRpwrongWayDriverNotYouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root linear layout, 1 the close button, 2 the pager and 3 the indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRpwrongWayDriverNotYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field id, 0 for the view model. The pager in slot 2 becomes the
        // superclass's vwPager.
        super(bindingComponent, root, 1
            , (uk.co.eldavan.base.view.RPViewPager) bindings[2]
            );
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.closeButton = (uk.co.eldavan.base.view.RPImageButton) bindings[1];
        this.closeButton.setTag(null);
        this.pageIndicator = (uk.co.eldavan.base.view.RPLinePageIndicator) bindings[3];
        this.pageIndicator.setTag(null);
        this.vwPager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit and is part of all three masks in executeBindings
                // (0xd, 0xa and 0x8).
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.activity.wwd.RPWrongWayDriverActivityVM) variable);
        }
        else if (BR.pagerAdapter == variableId) {
            setPagerAdapter((androidx.fragment.app.FragmentPagerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.activity.wwd.RPWrongWayDriverActivityVM ViewModel) {
        // Moves observation at field id 0 to the new view model, so its currentPage changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setPagerAdapter(@Nullable androidx.fragment.app.FragmentPagerAdapter PagerAdapter) {
        // The adapter is not observed; a new value reaches the pager only through this setter.
        this.mPagerAdapter = PagerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pagerAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.activity.wwd.RPWrongWayDriverActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.activity.wwd.RPWrongWayDriverActivityVM ViewModel, int fieldId) {
        // A currentPage change sets 0x4. Only mask 0xd contains it, so the page is reapplied while
        // the adapter and the one-time setup are left alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.currentPage) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.fragment.app.FragmentPagerAdapter pagerAdapter = mPagerAdapter;
        uk.co.eldavan.base.viewmodel.activity.wwd.RPWrongWayDriverActivityVM viewModel = mViewModel;
        int viewModelCurrentPage = 0;

        // 0xd is a view model swap, a currentPage change or invalidate-all; with a null view model
        // the page stays 0.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentPage
                    viewModelCurrentPage = viewModel.currentPage;
                }
        }
        // Runs only on invalidate-all: the listener, the white icon and the indicator's link to
        // the pager do not depend on any variable.
        if ((dirtyFlags & 0x8L) != 0) {

            this.closeButton.setOnClickListener(mCallback17);
            uk.co.eldavan.base.view.RPImageButton.setButtonIconColor(this.closeButton, androidx.core.content.ContextCompat.getColor(getRoot().getContext(), android.R.color.white));
            uk.co.eldavan.base.view.RPLinePageIndicator.setViewPager(this.pageIndicator, this.vwPager);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            uk.co.eldavan.base.view.RPViewPager.setCurrentPage(this.vwPager, viewModelCurrentPage);
        }
        // 0xa is an adapter change or invalidate-all.
        if ((dirtyFlags & 0xaL) != 0) {

            this.vwPager.setAdapter(pagerAdapter);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        uk.co.eldavan.base.viewmodel.activity.wwd.RPWrongWayDriverActivityVM viewModel = mViewModel;


        // With no view model set, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.close();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): pagerAdapter
        flag 2 (0x4L): viewModel.currentPage
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
