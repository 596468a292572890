/*
 * Opens the dialer or the messaging app for a fixed number. Each method builds an implicit intent
 * and returns whether it could be started.
 */
package com.renvolia.framework.utils.share

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.renvolia.framework.utils.logging.e

class Telephone(val number: String) {
    fun call(context: Context): Boolean {
        // ACTION_DIAL only prefills the number and nothing is dialled until the user confirms;
        // NEW_TASK lets a non-activity Context start it.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            this.data = Uri.parse("tel:$number")
        }
        return try {
            context.startActivity(intent)
            true
        } catch (ex: Exception) {
            e(ex, "Error invoking dialer")
            false
        }
    }
    /**
     * sms_body prefills the draft, and the empty default leaves it blank.
     */
    fun message(context: Context, message: String = ""): Boolean {
        val uri: Uri = Uri.parse("smsto:$number")
        val intent = Intent(Intent.ACTION_SENDTO, uri).apply {
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            this.putExtra("sms_body", message)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (ex: Exception) {
            e(ex, "Error invoking messaging app")
            false
        }
    }
}
