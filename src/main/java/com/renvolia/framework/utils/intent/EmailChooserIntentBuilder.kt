/*
 * Collects the fields of an email through chained setters and hands them to Email in send. Each
 * setter returns the builder itself, so calls can be chained in any order before send. Subject and
 * text default to empty strings, and title and files default to null.
 */
package com.renvolia.framework.utils.intent

import android.net.Uri
import com.renvolia.framework.base.core.lifecycle.AIMAppLifecycleManager
import com.renvolia.framework.utils.logging.e
import com.renvolia.framework.utils.share.Email
import java.util.ArrayList

class EmailChooserIntentBuilder(private val email: Array<String>) {

    private var subject: String = ""
    private var text: String = ""
    private var title: String? = null
    private var files: ArrayList<Uri>? = null

    fun setSubject(subject: String) = apply {
        this.subject = subject
    }

    fun setText(text: String) = apply {
        this.text = text
    }

    fun setTitle(title: String) = apply {
        this.title = title
    }

    fun setFiles(files: ArrayList<Uri>) = apply {
        this.files = files
    }

    /**
     * Returns the result of Email.send for the lifecycle manager's current activity. If there is
     * no current activity, it logs an error and returns false instead.
     */
    fun send(lifecycleManager: AIMAppLifecycleManager) = lifecycleManager.currentActivity?.let { activity ->
        Email(email, subject, text, files, title).send(activity)
    } ?: run {
        e("Error sending email activity is null")
        false
    }
}
