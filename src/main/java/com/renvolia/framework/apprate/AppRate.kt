/*
 * Singleton that decides when to show an app rating prompt and runs the configured rating
 * providers. init must run first so the shared preferences exist. Assigning config moves the
 * activity-start callback registration to the new config's lifecycle manager. Each activity start
 * consults the config's behaviour, and promptNow first checks the stored don't-show-again flag,
 * then tries providers one by one until one succeeds.
 */
package com.renvolia.framework.apprate

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import app.lifecycle.LifecycleCallbacks
import app.logging3.d
import app.logging3.i
import app.logging3.w
import app.rating.AppRatingPrompter
import app.rating.RatingPromptProvider

/**
 * App Rate object which is responsible for managing the app rate prompts
 *
 */
object AppRate : AppRatingPrompter<AppRateConfig>(), LifecycleCallbacks {

    /**
     * Stays null until init runs, so preference reads return null and no provider is prompted
     * before then.
     */
    private var preferences: SharedPreferences? = null

    override var config: AppRateConfig = AppRateConfig.defaultConfig
        set(newValue) {
            // Unregistering from the old manager first keeps activity starts from arriving through
            // more than one config's lifecycle manager.
            field.lifecycleManager?.removeActivityLifeCycleCallback(this)
            field = newValue
            newValue.lifecycleManager?.addActivityLifeCycleCallback(this)
        }

    override fun clearPrefs() {
        preferences?.edit()?.apply {
            clear()
            apply()
        }
    }

    /**
     * Looks the key up in the map of all stored entries, so a missing key or uninitialised
     * preferences gives null, and a thrown exception is logged and also gives null.
     */
    override fun <T : Any?> getPref(key: String): T {
        return try {
            (preferences?.all?.get(key)) as T
        } catch (e: Exception) {
            w(e)
            null as T
        }
    }

    override fun clearDown() {
        // no-op
    }

    /**
     * Initialise [AppRate]
     *
     * @param context A valid [Context] for accessing shared preferences
     */
    fun init(context: Context) {
        d("init")
        preferences = context.getSharedPreferences("app_rate_settings", Context.MODE_PRIVATE)
    }

    override fun onActivityStarted(activity: Activity) {
        if (config.targetActivity != null) {
            // Matches the exact class only, so subclasses of the target activity never prompt.
            if (activity.javaClass == config.targetActivity) {
                config.behaviour?.let { behaviour ->
                    if (behaviour.shouldPromptForRating()) {
                        i("Target activity started and should show prompt")
                        promptNow { success ->
                            i("Was prompt success : $success")
                        }
                    }
                }
            }
        } else {
            config.behaviour?.let { behaviour ->
                if (behaviour.shouldPromptForRating()) {
                    i("Should show prompt")
                    promptNow { success ->
                        i("Was prompt success : $success")
                    }
                }
            }
        }
    }

    override fun promptNow(onComplete: (Boolean) -> Unit) {
        //exit early if the prefs state is set to not show again
        if (preferences?.getBoolean("app_rate_dont_show_again", false) == true) {
            i("Prefs state app should not show prompt, this may because the user has already rated or has requested not to be reminded")
            onComplete(true)
            return
        }

        val providersAvailable = config.providers
        if (providersAvailable.isEmpty()) {
            w("Prompt cannot be started, no providers available")
            return
        }

        // Tries each provider in turn until one reports success
        fun tryPrompt(onComplete: (Boolean) -> Unit,
                      providers: List<RatingPromptProvider<*>>,
                      idx: Int) {
            // Reaching past the end means every provider reported failure, and onComplete is not
            // called.
            if (idx >= providers.size) {
                w("Prompt cannot be started, ran out of providers")
                return
            }
            val provider = providers[idx]
            preferences?.apply {
                // On failure, recursion moves to the next index, so providers run one at a time in
                // list order.
                provider.promptNow(this) { success ->
                    if (success) {
                        onComplete(true)
                    } else tryPrompt(onComplete, providers, idx + 1)
                }
            }
        }

        tryPrompt(onComplete, providersAvailable, 0)
    }

}
