/*
 * Keeps five LinearLayouts in step with a DebugHomeFragmentVM. Three of them forward clicks to the
 * model's sendBugReport, sendBugReportWithScreenshot and login, and the fourth is shown or hidden
 * from the model's showLoginButton LiveData. Pending work is kept as bits in mDirtyFlags: a
 * LiveData change sets 0x1, setViewModel sets 0x2, invalidateAll replaces the bits with 0x4, and
 * each of these asks for a rebind. executeBindings then takes and clears the bits under the object
 * lock, rereads the model, re-registers the LiveData observer and applies only the view updates
 * those bits call for.
 */
package com.renvolia.framework.debug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.debug.BR;
import com.renvolia.framework.debug.generated.callback.OnClickListener;

/**
 * Serves as the Listener for its own OnClickListener objects. Each of them carries a source id of
 * 1, 2 or 3, and _internalCallbackOnClick switches on that id.
 */
public class FragmentDebugHomeBindingImpl extends FragmentDebugHomeBinding implements com.renvolia.framework.debug.generated.callback.OnClickListener.Listener {

    /**
     * Both statics are null, so mapBindings looks for no included layouts and no extra views by
     * id, only the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    private final View.OnClickListener mCallback3;
    /**
     * mCallback2, mCallback3 and mCallback4 wrap source ids 1, 2 and 3. They are bound to
     * mboundView1, mboundView2 and mboundView4, which lead to sendBugReport,
     * sendBugReportWithScreenshot and login.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;

    public FragmentDebugHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views, and index i of the returned array becomes mboundViewi in
        // the private constructor, which casts each one to LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDebugHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding can register, matching the single
        // local field id 0 used for showLoginButton.
        super(bindingComponent, root, 1
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        // Schedules the first executeBindings with only 0x4 set, which is the pass that attaches
        // the three click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped. 0x4 alone
                // still passes the 0x7 mask in executeBindings, so the model is reread anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending work, and executeBindings resets the field to 0
            // under this same lock.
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
            // The cast throws ClassCastException if an object of another type is passed under the
            // viewModel id.
            setViewModel((com.renvolia.framework.debug.viewmodel.fragment.debugdialog.debughome.DebugHomeFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.framework.debug.viewmodel.fragment.debugdialog.debughome.DebugHomeFragmentVM ViewModel) {
        // The field is written outside the lock, which guards only the dirty bits; every reader
        // copies mViewModel into a local before using it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits already pending, so a model change and a LiveData change that arrive
            // together are handled in one pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the slot passed to updateLiveDataRegistration in
                // executeBindings; any other id reports no change.
                return onChangeViewModelShowLoginButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoginButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoginButton, int fieldId) {
        // Returning true tells the base class the change needs a rebind; any fieldId other than
        // BR._all is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change made while the views are
            // being updated sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowLoginButtonGetValue = null;
        boolean viewModelShowLoginButtonGetValueBoolean = false;
        int viewModelShowLoginButtonViewVISIBLEViewGONE = 0;
        com.renvolia.framework.debug.viewmodel.fragment.debugdialog.debughome.DebugHomeFragmentVM viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoginButton = null;

        // 0x7 covers a showLoginButton change (0x1), a new model (0x2) and a full invalidate
        // (0x4). For example, after setViewModel only 0x2 is set, 0x2 & 0x7 = 0x2, and the block
        // runs.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showLoginButton
                    viewModelShowLoginButton = viewModel.getShowLoginButton();
                }
                // This is called even when the model or its LiveData is null, so the observer
                // moves from any old LiveData to the new one, or is dropped.
                updateLiveDataRegistration(0, viewModelShowLoginButton);


                if (viewModelShowLoginButton != null) {
                    // read viewModel.showLoginButton.getValue()
                    viewModelShowLoginButtonGetValue = viewModelShowLoginButton.getValue();
                }


                // read safeUnbox(viewModel.showLoginButton.getValue())
                viewModelShowLoginButtonGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoginButtonGetValue);
            // Records the branch taken (0x10 for true, 0x8 for false) only in the local copy; no
            // later test here reads these bits.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowLoginButtonGetValueBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(viewModel.showLoginButton.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowLoginButtonViewVISIBLEViewGONE = ((viewModelShowLoginButtonGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback2);
            // Listeners are attached only on passes that include 0x4. The callbacks read
            // mViewModel at click time, so a later setViewModel needs no new listeners.
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
        // safeUnbox turns a null Boolean into false, so a missing model, a missing LiveData or an
        // unset value all hide this row. GONE also stops it from taking space in the LinearLayout.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(viewModelShowLoginButtonViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the OnClickListener that fired: 1 from mboundView1, 2 from
        // mboundView2 and 3 from mboundView4. Any other value does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.renvolia.framework.debug.viewmodel.fragment.debugdialog.debughome.DebugHomeFragmentVM viewModel = mViewModel;


                // A click before any model is set, or after setViewModel(null), is ignored; the
                // same check guards the other two cases.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.sendBugReport();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.renvolia.framework.debug.viewmodel.fragment.debugdialog.debughome.DebugHomeFragmentVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.sendBugReportWithScreenshot();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.renvolia.framework.debug.viewmodel.fragment.debugdialog.debughome.DebugHomeFragmentVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.login();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showLoginButton
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.showLoginButton ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.showLoginButton ? View.VISIBLE : View.GONE
    flag mapping end*/
}
