/*
 * Binds an on-air station view model to a frame layout wrapping an RPWebView, with no background
 * colour binding. Field changes on the view model set bits in mDirtyFlags under the object lock.
 * executeBindings takes and clears the bits, then updates the web view's paused state, reloads it,
 * or does both, depending on which bits were set.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;

public class FragmentRpstationOnairLegacyBindingImpl extends FragmentRpstationOnairLegacyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public FragmentRpstationOnairLegacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views are mapped: index 0 is the frame layout and index 1 the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentRpstationOnairLegacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model, registered as id 0 in setViewModel.
        super(bindingComponent, root, 1
            , (uk.co.eldavan.base.view.webview.RPWebView) bindings[1]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.rpWebView.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so the web view gets paused=false and a load call even before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidation bit and lies inside both masks used in
                // executeBindings, 0xc1 and 0xbf.
                mDirtyFlags = 0x80L;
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
        // Any id other than BR.viewModel returns false and leaves the binding untouched.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.fragment.station.onair.RPStationOnAirFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.fragment.station.onair.RPStationOnAirFragmentVM ViewModel) {
        // Re-registers the change listener on the new view model before storing it; bit 0x1 is in
        // both masks, so every view update runs.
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
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.fragment.station.onair.RPStationOnAirFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.fragment.station.onair.RPStationOnAirFragmentVM ViewModel, int fieldId) {
        // The bit order here differs from the other layout's binding: webViewPaused is 0x40, and
        // the five URL fields take 0x2 to 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.defaultWebUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.jsInterface) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.referrer) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.userAgent) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.webUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.webViewPaused) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps a change made during this pass
            // queued for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model these defaults are passed on unchanged.
        boolean viewModelWebViewPaused = false;
        java.lang.String viewModelDefaultWebUrl = null;
        java.lang.String viewModelReferrer = null;
        java.lang.String viewModelUserAgent = null;
        uk.co.eldavan.base.viewmodel.fragment.station.onair.RPStationOnAirFragmentVM viewModel = mViewModel;
        uk.co.eldavan.base.view.webview.JavaScriptInterface viewModelJsInterface = null;
        java.lang.String viewModelWebUrl = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is view model, webViewPaused or full invalidation.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.webViewPaused
                        viewModelWebViewPaused = viewModel.webViewPaused;
                    }
            }
            // 0xbf is every bit except webViewPaused. Example: a pause change sets 0x40; 0x40 &
            // 0xbf is zero, so the page is not reloaded, while 0x40 & 0xc1 is nonzero, so only the
            // paused state is pushed.
            if ((dirtyFlags & 0xbfL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.defaultWebUrl
                        viewModelDefaultWebUrl = viewModel.defaultWebUrl;
                        // read viewModel.referrer
                        viewModelReferrer = viewModel.referrer;
                        // read viewModel.userAgent
                        viewModelUserAgent = viewModel.userAgent;
                        // read viewModel.jsInterface
                        viewModelJsInterface = viewModel.jsInterface;
                        // read viewModel.webUrl
                        viewModelWebUrl = viewModel.webUrl;
                    }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

                uk.co.eldavan.base.view.webview.RPWebView.webViewPaused(this.rpWebView, viewModelWebViewPaused);
        }
        if ((dirtyFlags & 0xbfL) != 0) {

                // Receives all five URL-related values at once, so a change to any one of them
                // resends them all.
                uk.co.eldavan.base.view.webview.RPWebView.loadUrl(this.rpWebView, viewModelWebUrl, viewModelDefaultWebUrl, viewModelUserAgent, viewModelReferrer, viewModelJsInterface);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): defaultWebUrl
        flag 2 (0x4L): jsInterface
        flag 3 (0x8L): referrer
        flag 4 (0x10L): userAgent
        flag 5 (0x20L): webUrl
        flag 6 (0x40L): webViewPaused
        flag 7 (0x80L): null
    flag mapping end*/
}
