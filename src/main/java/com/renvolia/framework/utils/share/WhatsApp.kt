/*
 * Opens a WhatsApp chat for a number by viewing a web deep link, logging the error and returning
 * false when no activity can be started.
 */
package com.renvolia.framework.utils.share

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.renvolia.framework.utils.logging.e

class WhatsApp(val number: String) {
    fun startChat(context: Context): Boolean {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Every "#TEL#" is replaced by number as given and not encoded, so "123" becomes the
            // phone value 123.
            this.data = Uri.parse(DEEP_LINK_TEMPLATE.replace(TEL_PLACEHOLDER, number))
        }
        return try {
            context.startActivity(intent)
            true
        } catch (ex: Exception) {
            e(ex, "Error invoking WhatsApp")
            false
        }
    }

    companion object {
        private const val DEEP_LINK_TEMPLATE = "https://api.whatsapp.com/send?phone=#TEL#"
        private const val TEL_PLACEHOLDER = "#TEL#"
    }
}
