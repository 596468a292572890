/*
 * Drives the wrong-way warning pager from an RPWrongWayDriverActivityVM and a
 * FragmentPagerAdapter, and routes close-button clicks to the view model. Setters and observed
 * changes set bits in mDirtyFlags, and executeBindings takes and clears those bits. It then
 * applies only the blocks whose mask matches: one-time setup on bit 0x8, the current page on 0xd,
 * and the adapter on 0xa. The close button's listener is the mCallback206 object, which calls back
 * into _internalCallbackOnClick with id 1.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * The wrong-way driver warning for the driver going the wrong way: the pages of advice in a
 * pager with a page indicator, and a close button.
 */
public class ActivityRpwrongWayDriverYouBindingImpl extends ActivityRpwrongWayDriverYouBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds all four bound views by the tags they carry in the
        // layout.
        sViewsWithIds = null;
    }
    // views
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback206;
    // Inverse Binding Event Handlers

    public ActivityRpwrongWayDriverYouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 the close button, 2 the pager and 3 the page
        // indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRpwrongWayDriverYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the view model is observed, at id 0. The pager adapter is held
        // but not observed.
        super(bindingComponent, root, 1
            , (uk.co.eldavan.base.view.RPImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (uk.co.eldavan.base.view.RPLinePageIndicator) bindings[3]
            , (uk.co.eldavan.base.view.RPViewPager) bindings[2]
            );
        this.closeButton.setTag(null);
        this.linearLayout.setTag(null);
        this.pageIndicator.setTag(null);
        this.vwPager.setTag(null);
        // Records this binding on the root after the mapping tags have been cleared. Next,
        // mCallback206 is created once with id 1; the same object is later set on the close button
        // and passes that id back on each click.
        setRootTag(root);
        // listeners
        mCallback206 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in the 0x8, 0xd and 0xa masks, so a full invalidation runs every block
                // in executeBindings. It also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind has not run yet.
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
        // Observes the new view model at slot 0, so a currentPage change reaches onFieldChange;
        // null stops observing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setPagerAdapter(@Nullable androidx.fragment.app.FragmentPagerAdapter PagerAdapter) {
        // No registration here, so changes inside the adapter itself never trigger a rebind.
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
        // BR._all sets the view-model bit and BR.currentPage sets 0x4. Both lie in 0xd, so either
        // leads to setCurrentPage. Other properties return false and cause no rebind.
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
            // The bits are taken and cleared under the lock, so a change made during this pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.activity.wwd.RPWrongWayDriverActivityVM viewModel = mViewModel;
        androidx.fragment.app.FragmentPagerAdapter pagerAdapter = mPagerAdapter;
        int viewModelCurrentPage = 0;

        // 0xd covers viewModel (0x1), currentPage (0x4) and setup (0x8). For example, a
        // currentPage change sets 0x4: 0x4 & 0xd = 0x4, so the page is read and applied, while 0x4
        // & 0xa = 0 leaves the adapter alone.
        if ((dirtyFlags & 0xdL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {

                        // With no view model, the page stays at 0.
                        if (viewModel != null) {
                            // read viewModel.currentPage
                            viewModelCurrentPage = viewModel.currentPage;
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidation, so the listener, the white icon colour and the
            // link from indicator to pager are set once, not on every change.
            this.closeButton.setOnClickListener(mCallback206);
            uk.co.eldavan.base.view.RPImageButton.setButtonIconColor(this.closeButton, androidx.core.content.ContextCompat.getColor(getRoot().getContext(), android.R.color.white));
            uk.co.eldavan.base.view.RPLinePageIndicator.setViewPager(this.pageIndicator, this.vwPager);
        }
        // On a full pass, the current page is applied before the adapter below is set.
        if ((dirtyFlags & 0xdL) != 0) {

            uk.co.eldavan.base.view.RPViewPager.setCurrentPage(this.vwPager, viewModelCurrentPage);
        }
        // 0xa covers pagerAdapter (0x2) and setup (0x8). setPagerAdapter sets 0x2, which 0xd
        // excludes, so the page is not applied again.
        if ((dirtyFlags & 0xaL) != 0) {

            this.vwPager.setAdapter(pagerAdapter);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.eldavan.base.viewmodel.activity.wwd.RPWrongWayDriverActivityVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Reads mViewModel at click time, so whichever view model is current when the button is
        // pressed gets close(). With none set, the click does nothing. sourceId is not checked
        // because 1 is the only callback id here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): pagerAdapter
        flag 2 (0x4L): viewModel.currentPage
        flag 3 (0x8L): null
    flag mapping end*/
}
