/*
 * Supplies the passcode page of the debug dialog. onCreateView inflates the data-bound layout,
 * sets itself as view of a fragment-scoped DialogLoginFragmentVM and calls init, which binds the
 * model to the layout through bindData. The model then reports each check: loginSuccess goes on to
 * a parent fragment that implements DebugLoginFragmentCallback, and loginFailed shows a short
 * toast on this page.
 */
package com.renvolia.framework.debug.view.fragment.debugdialog.dialoglogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.renvolia.framework.debug.Debug
import com.renvolia.framework.debug.R
import com.renvolia.framework.debug.databinding.FragmentDialogLoginBinding
import com.renvolia.framework.debug.view.fragment.debugdialog.BaseDialogFragment
import com.renvolia.framework.debug.viewmodel.fragment.debugdialog.dialoglogin.DialogLoginFragmentVM

internal class DialogLoginFragment : Fragment(), DialogLoginFragmentVM.ViewInterface, BaseDialogFragment {

    /**
     * Empty title when Debug has no live context.
     */
    override fun getTitle(): String = Debug.liveContext?.let { context ->
        context.getString(R.string.debug_dialog_login_title) ?: ""
    } ?: ""

    private lateinit var viewModel: DialogLoginFragmentVM
    private lateinit var binding: FragmentDialogLoginBinding

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_login, parent, false)
        viewModel = ViewModelProviders.of(this).get(DialogLoginFragmentVM::class.java)
        // Order matters: init calls bindData at once, so the view must be set and binding assigned
        // before it runs.
        viewModel.setView(this@DialogLoginFragment)
        viewModel.init()
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun loginSuccess() {
        // Without a parent fragment of the callback type, a successful login has no visible
        // effect.
        parentFragment?.let { fragment ->
            if (fragment is DebugLoginFragmentCallback) {
                fragment.loginSuccess()
            }
        }
    }

    override fun loginFailed() {
        // Failure only shows a short message; the entered passcode is left as it is.
        Toast.makeText(context, R.string.debug_login_incorrect_password, Toast.LENGTH_SHORT).show()
    }

    override fun bindData(vm: DialogLoginFragmentVM) {
        binding.viewModel = vm
    }
}
