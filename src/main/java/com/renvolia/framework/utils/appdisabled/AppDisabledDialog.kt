package com.renvolia.framework.utils.appdisabled

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.renvolia.framework.utils.R
import com.renvolia.framework.utils.bundle.args

/**
 * AppDisabledDialog informs the user that the app is disabled (including the reason)
 * and that the user must close the app
 */
class AppDisabledDialog() : DialogFragment() {

    /** Kept in the arguments, so a dialog that the system recreates shows the same reason. */
    private var reason: String? by args()

    constructor(reason: String?) : this() {
        this.reason = reason
    }

    /**
     * Set in init so back presses and outside taps cannot dismiss it, and the exit button is the
     * only way out.
     */
    init {
        isCancelable = false
    }

    /** Overridden to build a Dialog box using the AlertDialog.Builder class. */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(context)
            .setTitle(context?.getString(R.string.app_disabled_dialog_title_text) ?: "")
            .setMessage(reason ?: "")
            .setCancelable(false)
            .setNeutralButton(context?.getString(R.string.app_disabled_dialog_exit_button_text) ?: "") { _, _ ->
                activity?.finishAffinity()
            }
            .create()
}
