/*
 * Binds the audio advert splash page: a root FrameLayout whose background follows the view model's
 * darkModeEnabled, a companion image view, and a skip button whose click calls onAdFinished on the
 * view model. Three dirty flags drive executeBindings: 0x1 for a new or wholly changed model, 0x2
 * for a darkModeEnabled change, and 0x4 for invalidateAll. Any of the three recomputes the
 * background, but only 0x4 attaches the click listener. The listener reads mViewModel when
 * clicked, so a later model is used without reattaching.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * The audio advert splash page: the advert's companion image and a skip button that ends the
 * advert and goes on to the home screen.
 */
public class FragmentSplashAdvertAdswizzBindingImpl extends FragmentSplashAdvertAdswizzBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The companion image carries no binding tag, so mapBindings finds it by this id and
        // stores it in slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(uk.co.eldavan.base.R.id.imgVwCompanion, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback205;
    // Inverse Binding Event Handlers

    public FragmentSplashAdvertAdswizzBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root layout, 1 the skip button found by tag, 2 the companion image
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSplashAdvertAdswizzBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.renvolia.framework.mvvvm.view.AimButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Only the tag-found views have their markers cleared; the image view has none.
        this.btnSkip.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback205 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 covers both parts of executeBindings: the 0x7 mask redoes the background and
                // the 0x4 test attaches the listener.
                mDirtyFlags = 0x4L;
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
            // Only BR.viewModel is accepted; a value of another type fails the cast with a
            // ClassCastException.
            setViewModel((uk.co.eldavan.base.viewmodel.fragment.splashad.RPSplashAdSwizzFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.fragment.splashad.RPSplashAdSwizzFragmentVM ViewModel) {
        // Moves the property listener in slot 0 from the old model to the new one; null just
        // removes it, so a dropped model no longer triggers passes.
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
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.fragment.splashad.RPSplashAdSwizzFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.fragment.splashad.RPSplashAdSwizzFragmentVM ViewModel, int fieldId) {
        // BR._all means every property changed, so the whole model bit 0x1 is set and true asks
        // ViewDataBinding for a rebind.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.fragment.splashad.RPSplashAdSwizzFragmentVM viewModel = mViewModel;
        boolean viewModelDarkModeEnabled = false;
        int viewModelDarkModeEnabledBackground = 0;

        // All three flags fall under 0x7, so the background is redone on any change; the inner
        // checks use the same mask and pass whenever this one does.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x7L) != 0) {

                        // With no model, darkModeEnabled stays false, so the root gets
                        // R.color.background; with a model whose darkModeEnabled is true, it gets
                        // R.color.background_dark resolved through the root view.
                        if (viewModel != null) {
                            // read viewModel.darkModeEnabled
                            viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                        }
                }
                if ((dirtyFlags & 0x7L) != 0) {

                        // read ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), R.color.background_dark)) : (getColorFromResource(getRoot(), R.color.background)))
                        viewModelDarkModeEnabledBackground = ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), R.color.background_dark)) : (getColorFromResource(getRoot(), R.color.background)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The colour int is wrapped in a ColorDrawable before it is set as the root
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDarkModeEnabledBackground));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // With only 0x1 or 0x2 set, this is skipped and the listener attached earlier stays.
            this.btnSkip.setOnClickListener(mCallback205);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.eldavan.base.viewmodel.fragment.splashad.RPSplashAdSwizzFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // sourceId is always 1, the only callback this class creates; a click with no model set
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onAdFinished();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.darkModeEnabled
        flag 2 (0x4L): null
    flag mapping end*/
}
