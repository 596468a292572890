/*
 * Supplies the home page of the debug dialog: it inflates a data-bound layout, gets a
 * fragment-scoped DebugHomeFragmentVM, registers itself as that model's view and starts it with
 * Debug. The model calls back bindData to attach itself to the layout and showLoginPage to ask the
 * enclosing fragment to switch pages.
 */
package com.renvolia.framework.debug.view.fragment.debugdialog.debughome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.renvolia.framework.debug.Debug
import com.renvolia.framework.debug.R
import com.renvolia.framework.debug.databinding.FragmentDebugHomeBinding
import com.renvolia.framework.debug.view.fragment.debugdialog.BaseDialogFragment
import com.renvolia.framework.debug.viewmodel.fragment.debugdialog.debughome.DebugHomeFragmentVM

internal class DebugHomeFragment : Fragment(), DebugHomeFragmentVM.ViewInterface, BaseDialogFragment {

    /**
     * Falls back to an empty title when Debug has no live context.
     */
    override fun getTitle(): String = Debug.liveContext?.let { context ->
        context.getString(R.string.debug_dialog_home_title) ?: ""
    } ?: ""

    private lateinit var viewModel: DebugHomeFragmentVM
    private lateinit var binding: FragmentDebugHomeBinding

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_debug_home, parent, false)
        // ViewModelProviders.of(this) scopes the model to this fragment, so the same instance is
        // returned after a configuration change.
        viewModel = ViewModelProviders.of(this).get(DebugHomeFragmentVM::class.java)
        // setView comes before init so that any view callback made during init reaches this
        // fragment; binding is already assigned for bindData.
        viewModel.setView(this@DebugHomeFragment)
        viewModel.init(Debug)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun showLoginPage() {
        // The request is passed on only when the parent fragment implements
        // DebugHomeFragmentCallback; otherwise it is dropped without notice.
        parentFragment?.let { fragment ->
            if (fragment is DebugHomeFragmentCallback) {
                fragment.showLoginPage()
            }
        }
    }

    override fun bindData(vm: DebugHomeFragmentVM) {
        binding.viewModel = vm
    }
}
