/*
 * Builds a non-cancelable dialog around the progress_dialog layout, with its text from
 * progressText or a default string resource. The dialog is returned without being shown.
 */
package com.renvolia.framework.mvvvm.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.renvolia.framework.mvvvm.R

class AIMProgressDialog {

    companion object {
        fun dialog(context: Context, progressText: String? = null): Dialog {
            val progressDialog = Dialog(context)

            // The layout is inflated with no parent, so the root's layout_* params are not
            // applied.
            val progressDialogView: View? = LayoutInflater.from(context).inflate(R.layout.progress_dialog, null)
            progressDialogView?.apply {
                progressDialogView.findViewById<TextView>(R.id.txtViewProgress)?.apply {
                    this.text = progressText ?: context.getString(R.string.progress_dialog_progress_text)
                }
                progressDialog.setContentView(progressDialogView)
                // Back presses and outside taps do not dismiss this dialog, so the caller must
                // dismiss it.
                progressDialog.setCancelable(false)
                // A transparent window background leaves only the inflated layout visible.
                progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            return progressDialog
        }
    }

}
