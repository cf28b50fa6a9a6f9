package com.renvolia.templateapp.model.tallatro

import android.content.Context
import android.content.SharedPreferences
import com.renvolia.framework.apprate.AppRate
import com.renvolia.framework.apprate.AppRateConfig
import com.renvolia.templateapp.core.startup.Startup
import apprate.AppRateConfig as ContextualRatingPromptConfig
import apprate.AppRateManager
import app.lifecycle2.ActivityLifecycleTracker as ActivityTracker
import app.logging3.Logger

/**
 * Process-wide rating state. Until init runs, both fields are null, and checkTallaTro and
 * updateLaunchStats do nothing.
 */
object TallaTro {
    private var rating: Startup.Rating? = null
    private var preferences: SharedPreferences? = null

    private fun showTallaTroDialog() {
        AppRate.promptNow { handled ->
            if (handled) {
                Logger.i(this, "Rating prompt handled successfully")
            } else {
                Logger.w(this, "A problem was encountered when attempting to show the rate prompt")
            }
        }
    }

    fun checkTallaTro() {
        rating?.let { state ->
            preferences?.let { pref ->

                // Retrieve config Values
                val daysUntilPrompt = state.daysUntilPrompt
                val usesUntilPrompt = state.usesUntilPrompt
                val daysBeforeReminding = state.daysBeforeReminding

                // Retrieve user stats
                val appLaunches = pref.getInt(
                    "num_app_launches",
                    -1
                )
                // Unset counters read as -1, so they stay below any non-negative threshold.
                val numberDaysLaunched = pref.getInt(
                    "days_launched",
                    -1
                )
                val appRateLastAttempted = AppRate.getPref(
                    "app_rate_last_attempted"
                ) as Long? ?: -1L

                // Determine rating if yet to be attempted
                val ratingNotYetAttempted = appRateLastAttempted < 0

                // Determine whether to remind the user
                val remindMeLater = AppRate.getPref(
                    "app_rate_remind_me_later"
                ) as Boolean? ?: false
                // The first branch prompts when thresholds are met and either no attempt has been
                // made yet or the user did not choose "remind me later".
                val showRatePrompt = !remindMeLater

                // Determine the number of days since the App was last attempted
                val currentTime = System.currentTimeMillis()
                // Whole days since the last attempt, rounded down; 86400000 is the number of
                // milliseconds in a day. With no recorded attempt the result is 0. For example,
                // 2.5 days gives 2.
                val lastAttemptedDays =
                    ((if (appRateLastAttempted >= 0) currentTime - appRateLastAttempted else 0L) / 86400000).toInt()

                // Check whether a prompt should be displayed
                if (numberDaysLaunched >= daysUntilPrompt &&
                    appLaunches >= usesUntilPrompt &&
                    (ratingNotYetAttempted || showRatePrompt)
                ) {
                    showTallaTroDialog()
                } else if (remindMeLater &&
                    lastAttemptedDays >= daysBeforeReminding
                ) {
                    // The reminder path ignores the launch thresholds and prompts once enough days
                    // have passed since the last attempt.
                    showTallaTroDialog()
                }
            }
        }
    }

    /**
     * Clears this object's launch stats and AppRate's own stored values, so prompting starts from
     * zero.
     */
    fun clearStoredMetrics() {
        preferences?.edit()?.clear()?.apply()
        AppRate.clearPrefs()
    }

    fun init(
        context: Context,
        rating: Startup.Rating?,
        playStoreUrl: String?
    ) {
        // The rating is stored even when it is null, which turns off later checks. Preferences are
        // still opened either way.
        this.rating = rating

        // Initialise preferences
        this.preferences =
            context.getSharedPreferences(
                "contextual_rating_settings",
                Context.MODE_PRIVATE
            )

        // The provider and AppRate are configured only when a rating config exists. Missing texts
        // become empty strings.
        rating?.let { state ->

            val tallaTroProvider =
                AppRateManager
                    .apply {
                        config = (
                            ContextualRatingPromptConfig(
                                lifecycleManager = ActivityTracker,
                                promptTitle = state.alertTitle ?: "",
                                promptMessage = state.alertMessage ?: "",
                                rateButtonText = state.rateButtonText ?: "",
                                cancelButtonText = state.cancelButtonText ?: "",
                                rateLaterButtonText = state.rateLaterText ?: "",
                                storeUrl = playStoreUrl ?: ""
                            )
                        )
                    }

            AppRate.apply {
                config = (
                    AppRateConfig(
                        ActivityTracker,
                        null,
                        null,
                        listOf(
                            tallaTroProvider
                        )
                    )
                )
            }
        }
    }

    /**
     * Keeps track of the stats required to determine when to prompt the user for a rating
     */
    fun updateLaunchStats() {
        preferences?.let { pref ->
            // Retrieve values needed to determine update
            val currentAppLaunches = pref.getInt(
                "num_app_launches",
                -1
            )
            // The key spelling "last_day_app_lanch" must match the write below, or the stored
            // value is never found again.
            val lastDayAppLaunch = pref.getLong(
                "last_day_app_lanch",
                -1
            )

            // Formulate and determine the new days launched
            val currentTime = System.currentTimeMillis()
            // On the first launch the reference time is now, so the day count starts at 0.
            val lastDayLaunched =
                if (lastDayAppLaunch < 0) currentTime else lastDayAppLaunch
            val newAppRateDaysLaunched =
                ((currentTime - lastDayLaunched) / 86400000L).toInt()

            pref.edit().apply {
                // Increment the App Launches
                if (currentAppLaunches >= 0) {
                    putInt(
                        "num_app_launches",
                        currentAppLaunches + 1
                    )
                } else {
                    putInt(
                        "num_app_launches",
                        1
                    )
                }

                // On the first launch the reference time is stored as now. Once a full day has
                // passed, the whole days are added to the count and the reference is advanced by
                // those days, so each day is counted once.
                if (newAppRateDaysLaunched > 0) {
                    putInt(
                        "days_launched",
                        pref.getInt("days_launched", 0).coerceAtLeast(0) + newAppRateDaysLaunched
                    )
                    putLong(
                        "last_day_app_lanch",
                        lastDayLaunched + newAppRateDaysLaunched * 86400000L
                    )
                } else if (lastDayAppLaunch < 0) {
                    putLong(
                        "last_day_app_lanch",
                        currentTime
                    )
                }
            }.apply()
        }
    }

}
