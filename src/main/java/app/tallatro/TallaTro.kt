package app.tallatro

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.rate.RateConfig
import app.rate.RatePromptManager
import apprate.AppRateConfig
import apprate.AppRateManager
import app.lifecycle2.ActivityLifecycleTracker
import app.logging3.i
import app.logging3.w
import com.renvolia.templateapp.core.startup.Startup

/**
 * Stores and manages contextual rating metrics and shows the rating prompt
 * once the configured thresholds are reached
 */
object TallaTro {

    private var preferences: SharedPreferences? = null

    private var rating: Startup.Rating? = null

    private fun showRatingPrompt() {
        RatePromptManager.promptNow { handled: Boolean ->
            handleRatingResult(handled)
        }
    }

    private fun handleRatingResult(handled: Boolean) {
        if (handled) i(this, "Rating prompt handled successfully")
        else w(
                this,
                "A problem was encountered when attempting to show the rate prompt"
        )
    }

    /**
     * Evaluate contextual rating info and determine if the rate prompt should show on this launch
     */
    fun checkTallaTro() {
        // Does nothing until init has stored both the rating config and the preferences.
        rating?.let { rt ->
            preferences?.let { prefs ->
                // Retrieve thresholds from contextual rating settings
                val daysUntilPrompt = rt.daysUntilPrompt
                val usesUntilPrompt = rt.usesUntilPrompt
                val daysBeforeReminding = rt.daysBeforeReminding

                // Check number of launches/number of days since first day used
                val appLaunchCount = prefs.getInt("num_app_launches", -1)
                val daysUsed = prefs.getInt("days_launched", -1)

                val lastAttempted =
                        (RatePromptManager.getPref("app_rate_last_attempted") as Long?)
                                ?: -1L
                val promptedForRating = lastAttempted >= 0
                val now = System.currentTimeMillis()
                // A missing attempt timestamp gives a span of zero days. Days are whole 24-hour
                // periods, so 47 hours counts as 1.
                val timeSinceAttemptedMillis = if (lastAttempted < 0) 0L else (now - lastAttempted)
                val daysSinceLastAttempted = (timeSinceAttemptedMillis / (1000 * 60 * 60 * 24)).toInt()
                val remindMeLater =
                        (RatePromptManager.getPref("app_rate_remind_me_later") as Boolean?)
                                ?: false

                // If thresholds have been met and the prompt was never attempted or no reminder was requested, show the rating prompt
                if ((daysUsed >= daysUntilPrompt) && (appLaunchCount >= usesUntilPrompt) && (!promptedForRating || !remindMeLater)) {
                    showRatingPrompt()
                }
                // Remind once the specified days have passed since the last attempt
                else if (remindMeLater && (daysSinceLastAttempted >= daysBeforeReminding)) {
                    showRatingPrompt()
                }
            }
        }
    }

    /**
     * Clear out all stored contextual rating metrics and rating prefs
     */
    fun clearStoredMetrics() {
        // Clear out local contextual rating stats
        preferences?.let { prefs -> prefs.edit { clear() } }
        // Clear out rating shared prefs
        RatePromptManager.clearPrefs()
    }

    /**
     * Pass the Rating config object to the util and, if present, set the config on the [RatePromptManager] obj
     */
    fun init(context: Context, rating: Startup.Rating?, playStoreUrl: String?) {
        this.rating = rating
        // Set local contextual rating stats
        preferences = context.getSharedPreferences(
                "contextual_rating_settings",
                Context.MODE_PRIVATE
        )
        // Without a rating config, neither prompt manager gets a config; checkTallaTro
        // also returns early because rating is null.
        if (rating != null) {
            RatePromptManager.init(context)
            AppRateManager.init(context)
            // Set the rate prompt config
            AppRateManager.config = AppRateConfig(
                    ActivityLifecycleTracker,
                    rating.alertTitle ?: "",
                    rating.alertMessage ?: "",
                    rating.rateButtonText ?: "",
                    rating.cancelButtonText ?: "",
                    rating.rateLaterText ?: "",
                    playStoreUrl ?: ""
            )
            RatePromptManager.config = RateConfig(
                    ActivityLifecycleTracker,
                    null,
                    null,
                    listOf(AppRateManager)
            )
        }
    }

    /**
     * Update the contextual rating stats with each app launch
     */
    fun updateLaunchStats() {
        // Store contextual rating stats for launch
        preferences?.let { prefs ->
            // Update launches/days launched
            val launches = prefs.getInt("num_app_launches", -1)
            // The key is read and written under this exact spelling, so renaming it would reset
            // the stored day.
            val storedLastDayLaunched = prefs.getLong("last_day_app_lanch", -1)
            // First time launching
            val lastDayLaunched =
                    if (storedLastDayLaunched < 0) System.currentTimeMillis() else storedLastDayLaunched
            val nowMillis = System.currentTimeMillis()
            val spanMillis = nowMillis - lastDayLaunched
            // Whole days since the stored day. For example, 3 days 5 hours gives 3; on first
            // launch the span is zero.
            val days = (spanMillis / (1000 * 60 * 60 * 24)).toInt()
            // Store contextual rating stats
            prefs.edit {
                // Launched atleast once before
                if (launches >= 0) putInt("num_app_launches", launches + 1)
                else putInt("num_app_launches", 1)
                // Only adding days if last date is different
                if (days > 0) {
                    putInt("days_launched", prefs.getInt("days_launched", 0).coerceAtLeast(0) + days)
                    putLong("last_day_app_lanch", lastDayLaunched + days * (1000L * 60 * 60 * 24))
                } else if (storedLastDayLaunched < 0) putLong("last_day_app_lanch", nowMillis)
            }
        }
    }

}
