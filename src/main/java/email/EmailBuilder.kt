/*
 * Collects an email's subject, body, chooser title and attachments through chainable setters and
 * hands them to ShareIntentSender against the current activity.
 */
package email

import android.app.Activity
import android.net.Uri
import app.lifecycle.AppLifecycleManager
import app.logging3.error
import app.share.ShareIntentSender
import java.util.ArrayList

class EmailBuilder(private val email: Array<String>) {

    /**
     * Subject and text default to empty; title and files stay null unless set.
     */
    private var subject = ""
    private var text = ""
    private var title: String? = null
    private var files: ArrayList<Uri>? = null

    fun send(lifecycleManager: AppLifecycleManager): Boolean {
        lifecycleManager.currentActivity.let {
            if (it != null) return ShareIntentSender(email, subject, text, files, title).send(it)
        }

        // Reached only when no activity is current: logs and reports false.
        error("Error sending email activity is null")
        return false
    }

    fun setFiles(files: ArrayList<Uri>) = this.apply {
        this.files = files
    }

    fun setSubject(subject: String) = this.apply {
        this.subject = subject
    }

    fun setText(text: String) = this.apply {
        this.text = text
    }

    fun setTitle(title: String) = this.apply {
        this.title = title
    }

}
