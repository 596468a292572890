/*
 * Shows a non-cancelable dialog saying that GPS is required. The positive button opens the system
 * location settings, and the negative button reports cancellation to the optional callback. Every
 * time the fragment resumes, it checks whether the GPS provider is enabled, and if so it closes
 * itself and notifies the callback.
 */
package com.renvolia.framework.utils.location

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import com.renvolia.framework.utils.R

/**
 * One that the system recreates, e.g. after a rotation, has no callback to notify.
 */
class GPSRequiredDialog(val callback: GPSRequiredDialogCallback? = null) : DialogFragment() {

    interface GPSRequiredDialogCallback {
        fun onGPSEnabled()
        fun onGPSRequiredDialogCancel()
    }

    /**
     * Set when the fragment is constructed, so back presses and outside touches cannot dismiss it.
     */
    init {
        isCancelable = false
    }

    lateinit var title           : String
    lateinit var message         : String
    lateinit var settingsBtnText : String
    lateinit var exitBtnText     : String

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from the settings screen with GPS switched on
        // closes the dialog without any further tap.
        val manager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

        manager?.let {
            if ( it.isProviderEnabled( LocationManager.GPS_PROVIDER) ) {
                handleGPSEnabled()
            }
        }
    }

    private fun handleGPSEnabled() {
        // dismiss() commits a fragment transaction, so it runs only while the fragment is attached
        // and its state is unsaved. The callback is notified either way.
        if (activity != null && !isStateSaved) {
            dismiss()
        }
        callback?.onGPSEnabled()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context

        // The strings are loaded here because a context exists only once the fragment is attached.
        // If the context is null, each string stays empty.
        title             = context?.getString(R.string.gps_required_dialog_title_text           ) ?: ""
        message           = context?.getString(R.string.gps_required_dialog_error_text           ) ?: ""
        settingsBtnText   = context?.getString(R.string.gps_required_dialog_settings_button_text ) ?: ""
        exitBtnText       = context?.getString(R.string.gps_required_dialog_exit_button_text     ) ?: ""

        return AlertDialog.Builder(context, R.style.Theme_GPSRequiredDialog)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(settingsBtnText) { _, _ -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
                .setNegativeButton(exitBtnText) { _, _ -> callback?.onGPSRequiredDialogCancel() }
                .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // do nothing
    }
}
