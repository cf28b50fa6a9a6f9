/*
 * Launches an email chooser built from an EmailConfig, or else starts the intent encoded in a URI,
 * and returns whether an activity was started. Each secondary constructor fills one of the two
 * properties, but both are public vars. Because send checks config first, a set config hides any
 * uri. With neither set, it logs and returns false.
 */
package app.share

import android.content.Context
import android.content.Intent
import android.net.Uri

import app.logging3.error
import res.R

class ShareIntentSender() {

    constructor(
        recipients: Array<String>,
        subject: String? = null,
        message: String? = null,
        files: ArrayList<Uri>? = null,
        title: String? = null
    ) : this() {
        config = EmailConfig(recipients, subject, message, files, title)
    }

    constructor(uri: Uri) : this() {
        this.uri = uri
    }

    var uri: Uri? = null
    var config: EmailConfig? = null

    fun send(context: Context): Boolean {

        config?.also {

            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            // One ACTION_SEND_MULTIPLE intent carries the recipients, optional attachments,
            // subject and body. Each optional extra is added only when its value is non-null.
            intent.type = "vnd.android.cursor.dir/email"
            intent.putExtra(Intent.EXTRA_EMAIL, it.recipients)

            it.files?.also {
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, it)
                // Grants read access on the attached URIs to the app that handles the intent.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            it.subject?.also { intent.putExtra(Intent.EXTRA_SUBJECT, it) }
            it.message?.also { intent.putExtra(Intent.EXTRA_TEXT, it) }

            // Without a title, the chooser uses the send_email string resource.
            val chooser = Intent.createChooser(intent, it.title ?: context.getString(R.string.send_email))
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(chooser)
                return true
            } catch (ex: Exception) {
                error(it, ex, "Error sending email")
                return false
            }
        }

        uri?.also {
            try {
                context.startActivity(Intent.parseUri(it.toString(), 0))
                return true
            } catch (ex: Exception) {
                error(it, ex, "Error sending email")
                return false
            }
        }

        error(this, "Error sending email")
        return false
    }

    class EmailConfig(
        val recipients: Array<String>,
        val subject: String? = null,
        val message: String? = null,
        val files: ArrayList<Uri>? = null,
        val title: String? = null
    )
}
