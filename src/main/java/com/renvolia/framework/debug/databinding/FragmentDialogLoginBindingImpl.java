/*
 * Keeps the passcode EditText and DialogLoginFragmentVM.passcode in step in both directions, and
 * sends button clicks to submit(). Model changes set dirty flags and schedule executeBindings,
 * which re-reads the LiveData, moves its observer and writes the text. Typed text flows back
 * through mboundView1androidTextAttrChanged into the same LiveData. The text watcher and the click
 * listener are installed only on the invalidate that the constructor triggers, or on a later
 * invalidateAll.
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
 * Binds the passcode field two ways to DialogLoginFragmentVM.passcode, and the button to submit().
 */
public class FragmentDialogLoginBindingImpl extends FragmentDialogLoginBinding implements com.renvolia.framework.debug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map, so every slot in the bindings array is filled from the views' own
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change. The new text reaches passcode only if both the model and its
        // LiveData exist; otherwise the typed text is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.passcode.getValue()
            //         is viewModel.passcode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.passcode != null
            boolean viewModelPasscodeJavaLangObjectNull = false;
            // viewModel
            com.renvolia.framework.debug.viewmodel.fragment.debugdialog.dialoglogin.DialogLoginFragmentVM viewModel = mViewModel;
            // viewModel.passcode.getValue()
            java.lang.String viewModelPasscodeGetValue = null;
            // viewModel.passcode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasscode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasscode = viewModel.getPasscode();

                viewModelPasscodeJavaLangObjectNull = (viewModelPasscode) != (null);
                if (viewModelPasscodeJavaLangObjectNull) {




                    // The LiveData change sets flag 0x1 and schedules a rebind.
                    // TextViewBindingAdapter.setText skips text that is already equal, so this
                    // write does not loop back into the field.
                    viewModelPasscode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentDialogLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: root, text field and button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDialogLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: local field id 0 is the passcode LiveData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags are cleared once each view has been taken into its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets flag 0x4, the only flag that installs the watcher and the click listener in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((com.renvolia.framework.debug.viewmodel.fragment.debugdialog.dialoglogin.DialogLoginFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvolia.framework.debug.viewmodel.fragment.debugdialog.dialoglogin.DialogLoginFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 falls inside the 0x7 mask, so the next pass re-reads passcode from the new
            // model and moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        // Notifies anything observing this binding's viewModel property that the model was
        // swapped.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the passcode LiveData registered in executeBindings.
            case 0 :
                return onChangeViewModelPasscode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasscode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasscode, int fieldId) {
        // LiveData updates arrive as BR._all; returning true makes the base class schedule a
        // rebind.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a change that arrives during the pass sets
            // flags for the next one.
            mDirtyFlags = 0;
        }
        com.renvolia.framework.debug.viewmodel.fragment.debugdialog.dialoglogin.DialogLoginFragmentVM viewModel = mViewModel;
        java.lang.String viewModelPasscodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasscode = null;

        // Any of the three flags leads here. For example, after setViewModel only 0x2 is set: 0x2
        // & 0x7 is nonzero, so the text is refreshed, while the 0x4 block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.passcode
                    viewModelPasscode = viewModel.getPasscode();
                }
                // Moves observation to the current LiveData, or drops it when the model or its
                // passcode is null. LiveData is observed only once the binding has a lifecycle
                // owner.
                updateLiveDataRegistration(0, viewModelPasscode);


                if (viewModelPasscode != null) {
                    // read viewModel.passcode.getValue()
                    viewModelPasscodeGetValue = viewModelPasscode.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPasscodeGetValue);
        }
        // This runs only after invalidateAll, so the listeners are not reinstalled on every
        // passcode change.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.renvolia.framework.debug.viewmodel.fragment.debugdialog.dialoglogin.DialogLoginFragmentVM viewModel = mViewModel;



        // The model is read once into a local, so the check and the call use the same object; with
        // no model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.submit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.passcode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
