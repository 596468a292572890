/*
 * A dialog that hosts debug pages in a child fragment container, with a toolbar whose title and
 * back arrow follow the child back stack. onCreateView wires back handling and the view model, and
 * shows the home page on first creation. showLoginPage pushes the login page through
 * replaceFragment, and loginSuccess pops it. The toolbar arrow and the hardware back key both pop
 * one page, or dismiss the dialog when none is left. Cancel and dismiss are forwarded to the
 * optional listener.
 */
package com.renvolia.framework.debug.view.fragment.debugdialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.renvolia.framework.debug.Debug
import com.renvolia.framework.debug.R
import com.renvolia.framework.debug.databinding.FragmentDebugDialogBinding
import com.renvolia.framework.debug.view.fragment.debugdialog.debughome.DebugHomeFragment
import com.renvolia.framework.debug.view.fragment.debugdialog.debughome.DebugHomeFragmentCallback
import com.renvolia.framework.debug.view.fragment.debugdialog.dialoglogin.DebugLoginFragmentCallback
import com.renvolia.framework.debug.view.fragment.debugdialog.dialoglogin.DialogLoginFragment
import com.renvolia.framework.debug.viewmodel.fragment.debugdialog.DebugDialogFragmentVM
import com.renvolia.framework.utils.image.colorDrawable
import com.renvolia.framework.utils.image.getDrawableFromAttribute

class DebugDialogFragment : DialogFragment(),
        DebugDialogFragmentVM.ViewInterface,
        FragmentManager.OnBackStackChangedListener,
        DebugHomeFragmentCallback,
        DebugLoginFragmentCallback {

    private lateinit var binding: FragmentDebugDialogBinding
    private lateinit var viewModel: DebugDialogFragmentVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No window title, since the toolbar shows the page title.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DataBindingUtil.inflate<FragmentDebugDialogBinding>(inflater, R.layout.fragment_debug_dialog, container, false).let { b ->
            binding = b
            viewModel = ViewModelProviders.of(this).get(DebugDialogFragmentVM::class.java).also { vm ->
                b.toolbar.hideOverflowMenu()
                b.toolbar.setNavigationOnClickListener { onBackPressed() }
                // Back is handled on key-up and consumed, so it pops a child page instead of
                // cancelling the whole dialog. Other keys return false and keep their default
                // handling.
                dialog?.setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                        onBackPressed()
                        true
                    } else false
                }
                // Removing before adding keeps this from being registered twice when the view is
                // recreated.
                childFragmentManager.removeOnBackStackChangedListener(this)
                childFragmentManager.addOnBackStackChangedListener(this)
                // After recreation the fragment manager restores the child pages itself, so home
                // is only added when none exist. Otherwise the title and icon are rebuilt from the
                // top page.
                if (childFragmentManager.fragments.isEmpty()) {
                    val homeFragment = DebugHomeFragment()
                    // Home is not put on the back stack, so popping from home fails and dismisses
                    // the dialog. A new fragment's tag is null, so "Home" is used.
                    childFragmentManager.beginTransaction().let { it ->
                        it.replace(R.id.fragment_content, homeFragment, homeFragment.tag ?: "Home")
                        it.commit()
                    }
                    // Set directly because this commit changes no back stack, so
                    // onBackStackChanged won't fire for it.
                    b.toolbar.title = homeFragment.title
                } else {
                    onBackStackChanged()
                }
                // The view is attached before init runs, so init can already reach it.
                vm.setView(this)
                vm.init()
            }
            // Lets LiveData in the binding update with this fragment's lifecycle.
            b.lifecycleOwner = this
            b.root
        }
    }

    private var listener: DebugDialogFragmentListener? = null
    fun setListener(listener: DebugDialogFragmentListener?) {
        this.listener = listener
    }

    override fun onResume() {
        super.onResume()
        // Sized in onResume, once the dialog's window exists, using the dimension resources for
        // width and height.
        dialog?.window?.setLayout(
                resources.getDimensionPixelSize(R.dimen.debug_dialog_width),
                resources.getDimensionPixelSize(R.dimen.debug_dialog_height)
        )
    }

    override fun showLoginPage() {
        // A new fragment's tag is null, so "Login" serves as both tag and back stack name.
        DialogLoginFragment().let { loginFragment ->
            replaceFragment(loginFragment, loginFragment.tag ?: "Login", loginFragment.title)
        }
    }

    override fun loginSuccess() {
        // Marks the user as a tester and starts update checks, then pops the login page to return
        // home.
        Debug.setIsAimTester(true)
        Debug.startCheckingForAppUpdates()
        onBackPressed()
    }

    private fun replaceFragment(replacementFragment: Fragment, tag: String, pageTitle: String) {
        childFragmentManager.beginTransaction().let { transaction ->
            transaction.setCustomAnimations(
                    android.R.anim.slide_in_left,
                    android.R.anim.fade_out,
                    android.R.anim.fade_in,
                    android.R.anim.slide_out_right
            )
            transaction.replace(R.id.fragment_content, replacementFragment, tag)
            // Adding to the back stack is what lets onBackPressed pop this page. The title is set
            // now because the commit runs asynchronously.
            transaction.addToBackStack(tag)
            transaction.commit()
            binding.toolbar.title = pageTitle
        }
    }

    override fun onBackStackChanged() {
        // The last child fragment is taken as the visible page. Every child must extend
        // BaseDialogFragment, and last() throws if there are no children.
        childFragmentManager.fragments.last().let { frag ->
            val fragment = frag as BaseDialogFragment
            binding.toolbar.title = fragment.title

            if (fragment is DebugHomeFragment) {
                // Home is the root page, so it shows no back arrow.
                binding.toolbar.navigationIcon = null
            } else {
                // Other pages get the theme's up indicator tinted white. This is skipped while
                // detached from a context.
                context?.let { context ->
                    binding.toolbar.navigationIcon = colorDrawable(
                            ContextCompat.getColor(context, android.R.color.white),
                                context.getDrawableFromAttribute(R.attr.homeAsUpIndicator))
                }
            }
        }
    }

    private fun onBackPressed() {
        // Returns false when nothing is left to pop, that is, on the home page.
        if (!childFragmentManager.popBackStackImmediate()) {
            dismiss()
        }
    }

    /**
     * The framework follows a cancel with a dismiss, so on cancel the listener receives both
     * callbacks.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDebugDialogCancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDebugDialogDismissed()
    }

    override fun bindData(vm: DebugDialogFragmentVM) {
        binding.viewModel = vm
    }

    interface DebugDialogFragmentListener {
        fun onDebugDialogCancel()
        fun onDebugDialogDismissed()
    }

}
