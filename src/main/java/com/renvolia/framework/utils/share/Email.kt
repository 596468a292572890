/*
 * Builds a send-multiple intent with recipients and optional subject, text and file Uris, then
 * wraps it in a chooser. The chooser is titled by title or the send_email string. It is then
 * started, and send() returns false if starting it throws.
 */
package com.renvolia.framework.utils.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.renvolia.framework.utils.R
import com.renvolia.framework.utils.logging.e

class Email(
    private val recipients: Array<String>,
    private val subject: String? = null,
    val message: String? = null,
    val files: ArrayList<Uri>? = null,
    val title: String? = null
) {

    fun send(context: Context): Boolean {
        var isSent = true
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "vnd.android.cursor.dir/email"
            putExtra(Intent.EXTRA_EMAIL, recipients)
            files?.let {
                putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, it)
                // Lets the chosen app read the attached content Uris.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            subject?.let { putExtra(Intent.EXTRA_SUBJECT, subject) }
            message?.let { putExtra(Intent.EXTRA_TEXT, it) }
        }
        val chooserIntent = Intent.createChooser(intent, title ?: context.getString(R.string.send_email)).apply {
            // Required when context is not an Activity, because starting an activity from such a
            // context needs a new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        try {
            context.startActivity(chooserIntent)
        } catch (exception: Exception) {
            isSent = false
            e(exception, "Error sending email")
        }
        // True means only that the chooser was launched, not that any mail was sent.
        return isSent
    }
}
