package com.renvolia.framework.utils.connectivity

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import com.renvolia.framework.base.util.connectivity.AIMConnectivityCallback
import com.renvolia.framework.base.util.connectivity.NetworkType
import com.renvolia.framework.utils.R

/**
 * Blocking dialog shown while offline; it dismisses itself and notifies callback once a connection
 * is reported. One that the system recreates, e.g. after a rotation, has no callback to notify.
 */
class ConnectivityDialog(val callback: ConnectivityDialogCallback? = null) : DialogFragment(), AIMConnectivityCallback {

    lateinit var title: String
    lateinit var message: String
    lateinit var settingsBtnText: String
    lateinit var exitBtnText: String

    init {
        // Back presses and outside taps cannot close it.
        isCancelable = false
    }

    override fun onResume() {
        super.onResume()
        // The Settings button dismissed the dialog and removed the callback; onStart showed the
        // dialog again, so updates are asked for again.
        NetworkMonitor.addConnectivityCallback(this)
        // Rechecks on return, e.g. from Settings, in case the connection came back while this
        // screen was not visible.
        activity?.let {
            if (it.isConnected()) {
                handleConnectionEstablished()
            }
        }
    }

    private fun handleConnectionEstablished() {
        // dismiss() after state is saved throws IllegalStateException, so it is skipped then; the
        // callback still runs either way.
        if (activity != null && !isStateSaved) {
            dismiss()
        }
        callback?.connectionEstablished()
    }

    override fun onConnected(connectionType: NetworkType) {
        handleConnectionEstablished()
    }

    override fun onDisconnected() {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Paired with the removal in onDismiss, and added again in onResume, so updates arrive
        // only while the dialog shows.
        NetworkMonitor.addConnectivityCallback(this)
        // Falls back to empty text when detached, so every lateinit field is set before the
        // builder reads it.
        title = context?.getString(R.string.connectivity_dialog_title_text) ?: ""
        message = context?.getString(R.string.connectivity_dialog_error_text) ?: ""
        settingsBtnText = context?.getString(R.string.connectivity_dialog_settings_button_text) ?: ""
        exitBtnText = context?.getString(R.string.connectivity_dialog_exit_button_text) ?: ""
        val builder = AlertDialog.Builder(context, R.style.Theme_ConnectivityDialog)
        val dialog = builder.setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(settingsBtnText) { _, _ -> startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS)) }
            .setNegativeButton(exitBtnText) { _, _ ->
                activity?.finishAffinity()
            }
            .create()
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        NetworkMonitor.removeConnectivityCallback(this)
    }

    interface ConnectivityDialogCallback {
        fun connectionEstablished()
    }
}
