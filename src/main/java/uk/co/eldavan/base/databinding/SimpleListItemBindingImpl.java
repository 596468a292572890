/*
 * Binds a list row made of a root layout, an icon and a text view to an RPSimpleListItemVM. The
 * row shows the view model's title, tints the icon and colours the text from its darkModeEnabled
 * value, and forwards clicks on the row to onItemSelected. setViewModel and property changes
 * reported through onFieldChange set bits in mDirtyFlags under the object's lock, then a rebind is
 * requested. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. Bit 0x1 is the view model itself, 0x2 dark mode, 0x4 the title and 0x8 a full
 * refresh.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

public class SimpleListItemBindingImpl extends SimpleListItemBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no extra id-only views, so mapBindings finds the three
     * views by their binding tags alone.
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
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView2;

    /**
     * Holds the pending-update bits, and each later read and write of it is done under
     * synchronized(this). The constructor's invalidateAll replaces the initial -1 with 0x8.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback89;

        public SimpleListItemBindingImpl(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Expects three bound views: index 0 is the root layout, 1 the image and 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SimpleListItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Declares one observed local field, slot 0, which setViewModel fills with the view model.
        super(bindingComponent, root, 1
        );
        // init views
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already located the view through its tag, so the tag is cleared here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Links the root view to this binding so the library can find the binding from the view
        // later.
        setRootTag(root);
        // Passes this binding as the Listener and 1 as the source id; the resulting listener is
        // set on the root layout during the first executeBindings.
        mCallback89 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // invalidate all bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x8, yet that bit lies inside both the 0xd and 0xb masks in
            // executeBindings. A full refresh therefore still rereads the title and dark mode and
            // re-attaches the click listener.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the bits, and
            // again after any setter or relevant property change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted, and any other id returns false. A value of
        // another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPSimpleListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPSimpleListItemVM ViewModel) {
        // Moves the property-change registration for slot 0 to the new view model, so its
        // notifications arrive in onFieldChange. A null argument leaves the slot unobserved.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in both the 0xd and 0xb masks, so every view that depends on the view
            // model is marked stale.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPSimpleListItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPSimpleListItemVM ViewModel, int fieldId) {
        // A true result tells the base class the change matters, and the base class then schedules
        // a rebind. Fields other than _all, darkModeEnabled and title return false and leave the
        // views unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.darkModeEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.title) {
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
            // Takes and clears the bits in one locked step. A change that arrives while the views
            // are updating sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        boolean viewModelDarkModeEnabled = false;
        int mboundView2DarkModeEnabledAndroidColorWhiteColorGrey3a = 0;
        uk.co.eldavan.base.viewmodel.view.RPSimpleListItemVM viewModel = mViewModel;
        int mboundView1DarkModeEnabledAndroidColorWhiteAndroidColorBlack = 0;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd covers the view model, the title and a full refresh. With a null view model
                // the title stays null and the text view is given null.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                    }
                }
                // 0xb covers the view model, dark mode and a full refresh. A null view model reads
                // as dark mode off, which gives a black icon and grey_3a text.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.darkModeEnabled
                            viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                    }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(viewModelDarkModeEnabled) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // read (viewModel.darkModeEnabled) ? @android:color/white : @android:color/black
                        mboundView1DarkModeEnabledAndroidColorWhiteAndroidColorBlack = viewModelDarkModeEnabled ? getColorFromResource(mboundView1, android.R.color.white) : getColorFromResource(mboundView1, android.R.color.black);
                        // read (viewModel.darkModeEnabled) ? @android:color/white : @color/grey_3a
                        mboundView2DarkModeEnabledAndroidColorWhiteColorGrey3a = viewModelDarkModeEnabled ? getColorFromResource(mboundView2, android.R.color.white) : getColorFromResource(mboundView2, R.color.grey_3a);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback89);
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // For example, darkModeEnabled true gives white for both the icon tint and the
                // text colour, while false gives black and grey_3a.
                uk.co.eldavan.base.utils.RPDataBindingComponent.setImageIconColor(this.mboundView1, mboundView1DarkModeEnabledAndroidColorWhiteAndroidColorBlack);
            this.mboundView2.setTextColor(mboundView2DarkModeEnabledAndroidColorWhiteColorGrey3a);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The text is set only when bit 0x1, 0x4 or 0x8 was pending, so a dark-mode-only
            // change leaves the text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        uk.co.eldavan.base.viewmodel.view.RPSimpleListItemVM viewModel = mViewModel;



        // mViewModel is read once into a local, so the null check and the call use the same object
        // even if setViewModel runs meanwhile. A click with no view model is ignored, and sourceId
        // is not consulted.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemSelected();
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel
//   flag 1 (0x2L): viewModel.darkModeEnabled
//   flag 2 (0x4L): viewModel.title
//   flag 3 (0x8L): null
//   flag 4 (0x10L): (viewModel.darkModeEnabled) ? @android:color/white : @android:color/black
//   flag 5 (0x20L): (viewModel.darkModeEnabled) ? @android:color/white : @android:color/black
//   flag 6 (0x40L): (viewModel.darkModeEnabled) ? @android:color/white : @color/grey_3a
//   flag 7 (0x80L): (viewModel.darkModeEnabled) ? @android:color/white : @color/grey_3a
//  end mapping
