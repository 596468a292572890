/*
 * Binds the about activity: the root background follows the view model's dark mode flag, and the
 * web view loads the url. Setters and view model property changes set separate dirty bits and
 * request a rebind. executeBindings reads and clears the bits under the lock and checks them
 * against two masks. As a result, a url change only reloads the page, a dark mode change only
 * redraws the background, and a full refresh does both.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * The about screen: a toolbar over a web view that loads the about page url the activity
 * passes in.
 */
public class ActivityRpaboutBindingImpl extends ActivityRpaboutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is found by id, at index 2. The root at index 0 and the web view at
        // index 1 are mapped by their binding tags.
        sViewsWithIds.put(uk.co.eldavan.base.R.id.toolBar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityRpaboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: root, web view and toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRpaboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (uk.co.eldavan.base.view.webview.RPWebView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding tags are cleared once the views have been mapped.
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full refresh bit. It is in both the 0xd and 0xa masks, so it redraws
                // the background and reloads the url.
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
            setViewModel((uk.co.eldavan.base.viewmodel.activity.RPActivityVM) variable);
        }
        else if (BR.url == variableId) {
            setUrl((java.lang.String) variable);
        }
        else {
            // Any other id makes setVariable return false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.activity.RPActivityVM ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setUrl(@Nullable java.lang.String Url) {
        // Unlike the view model, the url is not registered for observation; only bit 0x2 is set.
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.url);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.activity.RPActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.activity.RPActivityVM ViewModel, int fieldId) {
        // BR._all marks the view model bit 0x1 and darkModeEnabled marks 0x4; other properties
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.darkModeEnabled) {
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
            // Copying and clearing under the lock lets changes that arrive mid-binding set bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.activity.RPActivityVM viewModel = mViewModel;
        java.lang.String url = mUrl;
        boolean viewModelDarkModeEnabled = false;
        int viewModelDarkModeEnabledBackground = 0;

        // 0xd covers the view model, dark mode and full refresh bits. For example, setUrl alone
        // leaves only 0x2, and 0x2 & 0xd is 0, so the background is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {

                        // A null view model leaves the flag false, which gives the light
                        // background.
                        if (viewModel != null) {
                            // read viewModel.darkModeEnabled
                            viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        // read ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), R.color.background_dark)) : (getColorFromResource(getRoot(), R.color.background)))
                        viewModelDarkModeEnabledBackground = ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), R.color.background_dark)) : (getColorFromResource(getRoot(), R.color.background)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The chosen colour int becomes a drawable before it is set as the root's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDarkModeEnabledBackground));
        }
        // 0xa covers the url and full refresh bits, so setViewModel or a dark mode change on its
        // own never reloads the page.
        if ((dirtyFlags & 0xaL) != 0) {

            // A null url is still passed on; the four other arguments are always null here.
            uk.co.eldavan.base.view.webview.RPWebView.loadUrl(this.webView, url, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null, (uk.co.eldavan.base.view.webview.JavaScriptInterface) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): url
        flag 2 (0x4L): viewModel.darkModeEnabled
        flag 3 (0x8L): null
    flag mapping end*/
}
