/*
 * Opens a WhatsApp chat with a number by viewing a link built from a template. If no activity can
 * start it, it logs the error and returns false.
 */
package app.share

import android.content.Context
import android.content.Intent
import android.net.Uri

import app.logging3.error

class WhatsAppLauncher(val number: String) {

    companion object {

        private const val linkTemplate = "https://api.whatsapp.com/send?phone=#TEL#"

    }

    fun startChat(context: Context): Boolean {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The number replaces #TEL# exactly as given, with no encoding.
        intent.data = Uri.parse(linkTemplate.replace("#TEL#", number))
        try {
            context.startActivity(intent)
            return true
        } catch (ex: Exception) {
            error(this, ex, "Error invoking WhatsApp")
        }
        return false
    }
}
