/*
 * Starts the dialer or a messaging app from a stored URI or phone number, and reports whether an
 * activity could be started. When a URI is stored, it is parsed as an intent and takes precedence
 * over the number. Otherwise the number builds a tel: or smsto: intent. Any exception while
 * starting is logged and turns into false.
 */
package app.share

import android.content.Context
import android.content.Intent
import android.net.Uri

import app.logging3.error

class PhoneIntentSender {

    private var uri: Uri? = null
    private var number: String? = null

    constructor()

    constructor(uri: Uri) {
        this.uri = uri
    }

    constructor(number: String) {
        this.number = number
    }

    fun call(context: Context): Boolean {
        try {
            val intent = uri ?. let {
                Intent.parseUri(it.toString(), 0)
            } ?: run {
                val dial = Intent(Intent.ACTION_DIAL)
                dial.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // In this branch uri is null, so the data is always the tel: form built from
                // number.
                dial.data = uri ?: Uri.parse("tel:$number")
                dial
            }
            context.startActivity(intent)
            return true
        } catch (ex: Exception) {
            error(this, ex, "Error invoking dialer")
            return false
        }
    }

    fun message(context: Context, message: String? = null): Boolean {
        try {
            val intent = uri ?. let {
                Intent.parseUri(it.toString(), 0)
            } ?: run {
                val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number"))
                smsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                message ?. also {
                    smsIntent.putExtra("sms_body", message)
                }
                smsIntent
            }
            context.startActivity(intent)
            return true
        } catch (ex: Exception) {
            error(this, ex, "Error invoking messaging app")
        }
        return false
    }

}
