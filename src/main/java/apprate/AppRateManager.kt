/*
 * Prompts the user to rate the app and records the outcome in SharedPreferences. promptNow first
 * stamps the attempt time, then builds a three-button AlertDialog on the lifecycle manager's
 * current activity. Each button handler writes its own combination of the "app_rate_" flags and
 * then reports through onComplete. Only the rate handler opens the store URL, and it can report
 * false if that launch fails. Config must be replaced before prompting, because the default has no
 * lifecycle manager.
 */
package apprate

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import app.lifecycle.LifecycleCallbacks
import app.logging3.error
import app.rating.RatingPromptProvider
import java.lang.ref.WeakReference

// Shows a dialog on the current activity asking the user to rate the app in the store
object AppRateManager : RatingPromptProvider<AppRateConfig>(), LifecycleCallbacks {

    /**
     * Starts as the shared default; assign a populated AppRateConfig before calling promptNow.
     */
    override var config = AppRateConfig.defaultConfig
    /**
     * Reading this before init throws UninitializedPropertyAccessException; the weak reference
     * does not keep the context alive.
     */
    lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        this.context = WeakReference(context)
    }

    override fun promptNow(prefs: SharedPreferences, onComplete: (Boolean) -> Unit) {
        fun rateOnStore(prefs: SharedPreferences, activity: Activity, onComplete: (Boolean) -> Unit, di: DialogInterface, i: Int) {
            // Rating ends prompting for good by setting the don't-show flag and removing the
            // timestamp and remind-later keys.
            prefs.edit {
                putBoolean("app_rate_dont_show_again", true)
                remove("app_rate_last_attempted")
                remove("app_rate_remind_me_later")
            }
            try {
                // A successful launch reports true; a failed launch reports false.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(config.storeUrl)))
                onComplete(true)
            } catch (ex: Exception) {
                // Logs through the imported error helper before reporting false.
                error(activity, ex, "could not launch app store")
                onComplete(false)
            }
        }

        fun dismissPrompt(prefs: SharedPreferences, onComplete: (Boolean) -> Unit, @Suppress("UNUSED_PARAMETER") di: DialogInterface, @Suppress("UNUSED_PARAMETER") i: Int) {
            prefs.edit {
                // Dismissing writes false to both flags, so neither key blocks a later prompt.
                putBoolean("app_rate_dont_show_again", false)
                putBoolean("app_rate_remind_me_later", false)
            }
            onComplete(true)
        }

        fun remindLater(prefs: SharedPreferences, onComplete: (Boolean) -> Unit, @Suppress("UNUSED_PARAMETER") di: DialogInterface, @Suppress("UNUSED_PARAMETER") i: Int) {
            prefs.edit {
                // Remind-later keeps prompting allowed but marks the user as having deferred.
                putBoolean("app_rate_dont_show_again", false)
                putBoolean("app_rate_remind_me_later", true)
            }
            onComplete(true)
        }

        // With no lifecycle manager or no current activity, nothing is written, no dialog appears,
        // and onComplete is never called.
        config.lifecycleManager?.currentActivity?.let { activity ->
            prefs.edit {
                // The timestamp is written before the dialog appears, so it records the attempt
                // even if no button is ever pressed.
                putLong("app_rate_last_attempted", System.currentTimeMillis())
            }

            AlertDialog.Builder(activity).also { builder ->
                builder.setTitle(config.promptTitle)
                builder.setMessage(config.promptMessage)

                builder.setPositiveButton(config.rateButtonText) { di, i -> rateOnStore(prefs, activity, onComplete, di, i) }
                // The cancel label goes on the neutral button and the rate-later label on the
                // negative button, matching the handlers wired here.
                builder.setNeutralButton(config.cancelButtonText) { di, i -> dismissPrompt(prefs, onComplete, di, i) }
                builder.setNegativeButton(config.rateLaterButtonText) { di, i -> remindLater(prefs, onComplete, di, i) }

                builder.show()
            }
        }
    }

    /**
     * Holds no resources to release, so this is empty.
     */
    override fun clearDown() {

    }

}
