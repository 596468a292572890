/*
 * Binds an on-air station view model to a scroll view holding a frame layout that wraps an
 * RPWebView. Setting the view model, or a change to one of its observable fields, ORs a bit into
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings then takes and clears
 * those bits, reads only the fields the set bits need, and updates the views: the frame's
 * background colour, the web view's paused state, and its URL load.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

public class FragmentRpstationOnairBindingImpl extends FragmentRpstationOnairBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    /**
     * Maps the three tagged views under root into an array: index 0 is the scroll view, 1 the
     * frame layout and 2 the web view.
     */
    public FragmentRpstationOnairBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRpstationOnairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the view model, registered as local field 0
        // in setViewModel, is the only one.
        super(bindingComponent, root, 1
            , (uk.co.eldavan.base.view.webview.RPWebView) bindings[2]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.rpWebView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds all views even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the single bit 0x100 falls inside every mask in
                // executeBindings (0x111, 0x103, 0x1ed), so it forces all three view updates.
                mDirtyFlags = 0x100L;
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
            setViewModel((uk.co.eldavan.base.viewmodel.fragment.station.onair.RPStationOnAirFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.fragment.station.onair.RPStationOnAirFragmentVM ViewModel) {
        // Moves the change listener from the old view model to the new one before storing it, so
        // its field changes reach onFieldChange. Bit 0x1 is in every mask, so a new view model
        // rebinds every view.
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
        // BR._all, which means every property changed, sets the view-model bit 0x1 that all masks
        // include. Each other known field gets its own bit, and an unknown id returns false so no
        // rebind follows.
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
        else if (fieldId == BR.defaultWebUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.jsInterface) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.webViewPaused) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.referrer) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.userAgent) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.webUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change arriving while views
        // update sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the view model is null: not paused, light
        // background, and null for every string and the script interface.
        boolean viewModelWebViewPaused = false;
        int backgroundColorBackgroundDark = 0;
        java.lang.String viewModelReferrer = null;
        android.graphics.drawable.Drawable frameLayoutAndroidColorConvertColorToDrawableFrameLayoutBackgroundColor = null;
        uk.co.eldavan.base.viewmodel.fragment.station.onair.RPStationOnAirFragmentVM viewModel = mViewModel;
        java.lang.String viewModelUserAgent = null;
        uk.co.eldavan.base.view.webview.JavaScriptInterface viewModelJsInterface = null;
        java.lang.String viewModelWebUrl = null;
        boolean viewModelDarkModeEnabled = false;
        java.lang.String viewModelDefaultWebUrl = null;

        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x111L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.webViewPaused
                        viewModelWebViewPaused = viewModel.webViewPaused;
                    }
            }
            // 0x103 is view model, darkModeEnabled or full invalidation; the colour comes from
            // R.color.background_dark when dark mode is on, otherwise R.color.background, resolved
            // through the frame layout.
            if ((dirtyFlags & 0x103L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.darkModeEnabled
                        viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                    }
                if((dirtyFlags & 0x103L) != 0) {
                    if(viewModelDarkModeEnabled) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read getColorFromResource(frameLayout, viewModelDarkModeEnabled ? R.color.background_dark : R.color.background)
                    backgroundColorBackgroundDark = getColorFromResource(frameLayout, viewModelDarkModeEnabled ? R.color.background_dark : R.color.background);
            }
            // 0x1ed is every bit except darkModeEnabled (0x2) and webViewPaused (0x10). Example: a
            // referrer change sets 0x20; 0x20 & 0x1ed is nonzero, so all five URL fields are
            // reread for loadUrl, while 0x20 & 0x103 and 0x20 & 0x111 are zero, so the background
            // and pause state are left alone.
            if ((dirtyFlags & 0x1edL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.referrer
                        viewModelReferrer = viewModel.referrer;
                        // read viewModel.userAgent
                        viewModelUserAgent = viewModel.userAgent;
                        // read viewModel.jsInterface
                        viewModelJsInterface = viewModel.jsInterface;
                        // read viewModel.webUrl
                        viewModelWebUrl = viewModel.webUrl;
                        // read viewModel.defaultWebUrl
                        viewModelDefaultWebUrl = viewModel.defaultWebUrl;
                    }
            }
        }
        if ((dirtyFlags & 0x103L) != 0) {

            frameLayoutAndroidColorConvertColorToDrawableFrameLayoutBackgroundColor = androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColorBackgroundDark);
        }

        if ((dirtyFlags & 0x103L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.frameLayout, frameLayoutAndroidColorConvertColorToDrawableFrameLayoutBackgroundColor);
        }
        if ((dirtyFlags & 0x111L) != 0) {

                // Runs only for 0x111 bits, so pausing or resuming never reloads the page.
                uk.co.eldavan.base.view.webview.RPWebView.webViewPaused(this.rpWebView, viewModelWebViewPaused);
        }
        if ((dirtyFlags & 0x1edL) != 0) {

                // All five values go in one call, which is why any one of them changing rereads
                // and resends them all.
                uk.co.eldavan.base.view.webview.RPWebView.loadUrl(this.rpWebView, viewModelWebUrl, viewModelDefaultWebUrl, viewModelUserAgent, viewModelReferrer, viewModelJsInterface);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): darkModeEnabled
        flag 2 (0x4L): defaultWebUrl
        flag 3 (0x8L): jsInterface
        flag 4 (0x10L): webViewPaused
        flag 5 (0x20L): referrer
        flag 6 (0x40L): userAgent
        flag 7 (0x80L): webUrl
        flag 8 (0x100L): null
        flag 9 (0x200L): darkModeEnabled ? background_dark : background (false)
        flag 10 (0x400L): darkModeEnabled ? background_dark : background (true)
    flag mapping end*/
}
