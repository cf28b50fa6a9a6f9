/*
 * Shows an app-rating prompt by trying the configured providers one at a time. promptNow first
 * checks a stored opt-out flag, then tryProviders asks each provider in list order, and a failed
 * result moves on to the next index until one succeeds or the list runs out. The singleton shares
 * one SharedPreferences handle that init must set first; while it is null, tryProviders asks no
 * provider and onComplete is never called. Assigning config moves the lifecycle registration, and
 * onActivityStarted is the only lifecycle callback with its own logic.
 */
package app.rate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import app.lifecycle.LifecycleCallbacks
import app.logging3.Logger
import app.rating.AppRatingPrompter
import app.rating.RatingPromptProvider

/**
 * Manages showing the rating prompt. The configured providers are tried in order
 * until one of them reports a successful prompt.
 */
object RatePromptManager : AppRatingPrompter<RateConfig>(), LifecycleCallbacks {

    /**
     * Stays null until init runs; until then every read returns null or the default and every
     * write is skipped.
     */
    private var prefs: SharedPreferences? = null

    /**
     * The configuration of if and when the prompt should display.
     * Setting it moves the lifecycle callback registration to the new config's lifecycle manager.
     */
    override var config: RateConfig = RateConfig.defaultConfig
        set(config) {
            // Uses field before the assignment so the old config's manager is detached; otherwise
            // that manager would keep delivering callbacks to this object alongside the new one.
            field.lifecycleManager?.removeActivityLifeCycleCallback(this)
            field = config
            config.lifecycleManager?.addActivityLifeCycleCallback(this)
        }

    /**
     * Advances by recursion through the provider callback. With three providers where the first
     * fails and the second succeeds: idx 0 fails, handleProviderResult calls idx 1, which
     * succeeds, so onComplete(true) runs and the third provider is never asked. When idx passes
     * the end, only a warning is logged and onComplete is not called.
     */
    private fun tryProviders(onComplete: (Boolean) -> Unit,
                                providers: List<RatingPromptProvider<*>>, idx: Int) {
        if (idx >= providers.size) {
            Logger.w(this, "Prompt cannot be started, ran out of providers")
            return
        }
        val provider: RatingPromptProvider<*> = providers[idx]
        prefs?.let {
            provider.promptNow(it, onComplete = { success -> handleProviderResult(onComplete, providers, idx, success) })
        }
    }

    /**
     * Only a success reaches onComplete, always as true; a failure is never passed to the caller
     * and just moves to currentIdx + 1.
     */
    private fun handleProviderResult(onComplete: (Boolean) -> Unit,
                                     providers: List<RatingPromptProvider<*>>,
                              currentIdx: Int,
                              success: Boolean) {
        if (success) {
            onComplete(true)
        } else {
            tryProviders(onComplete, providers, currentIdx + 1)
        }
    }

    override fun clearDown() {}

    /**
     * Removes every key in the preferences file, including the opt-out flag, so promptNow no
     * longer skips the prompt afterwards.
     */
    override fun clearPrefs() {
        prefs?.edit {
            clear()
        }
    }

    /**
     * Reads from the full map of stored values. Returns null when prefs is unset or the key is
     * absent, and turns any exception thrown here into a logged null.
     */
    override fun <T> getPref(key: String): T? {
        try {
            return prefs?.all?.get(key) as T?
        } catch (e: Exception) {
            Logger.w(this, e)
            return null
        }
    }

    /**
     * Should be called before using RatePromptManager so the prompt preferences are available
     */
    fun init(context: Context) {
        Logger.d(this, "init")
        // All prompt state lives in this one private preferences file, which clearPrefs wipes as a
        // whole.
        prefs = context.getSharedPreferences("app_rate_settings", Context.MODE_PRIVATE)
    }

    private fun onTargetPromptResult(success: Boolean) {
        Logger.i(this, "Was prompt success : $success")
    }

    private fun onPromptResult(success: Boolean) {
        Logger.i(this, "Was prompt success : $success")
    }

    override fun promptNow(onComplete: (success: Boolean) -> Unit) {
        // An unset prefs counts as not opted out. If the flag is stored as true, this becomes
        // false and the prompt is skipped.
        val shouldPromptForRating: Boolean = !((prefs?.getBoolean("app_rate_dont_show_again", false)) ?: false)
        shouldPromptForRating.let {
            if ((!it)) {
                Logger.i(this, "Prefs state app should not show prompt, this may because the user has already rated or has requested not to be reminded")
                // Reports success so the caller treats an opted-out user like a finished prompt,
                // even though nothing was shown.
                onComplete(true)
                return
            }
        }
        val providers: List<RatingPromptProvider<*>> = config.providers
        // With no providers, this returns without calling onComplete, unlike the opt-out case
        // above.
        if (providers.isEmpty()) {
            Logger.w(this, "Prompt cannot be started, no providers available")
            return
        }
        tryProviders(onComplete, providers, 0)
    }

    /**
     * Defers to the LifecycleCallbacks default; this object adds no handling here or in the other
     * pass-through overrides below.
     */
    override fun appEnteredBackground() {
        super<LifecycleCallbacks>.appEnteredBackground()
    }

    override fun appEnteredForeground() {
        super<LifecycleCallbacks>.appEnteredForeground()
    }

    override fun onActivityCreated(activity: Activity) {
        super<LifecycleCallbacks>.onActivityCreated(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super<LifecycleCallbacks>.onActivityDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        super<LifecycleCallbacks>.onActivityPaused(activity)
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        super<LifecycleCallbacks>.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun onActivityResumed(activity: Activity) {
        super<LifecycleCallbacks>.onActivityResumed(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity) {
        super<LifecycleCallbacks>.onActivitySaveInstanceState(activity)
    }

    /**
     * With a targetActivity set, only a start whose runtime class equals it exactly can trigger a
     * prompt (a subclass does not match), and the return below skips the general check. Without
     * one, every activity start asks the behaviour. Each qualifying start calls promptNow again.
     */
    override fun onActivityStarted(activity: Activity) {
        val targetActivityClass: Class<*>? = config.targetActivity
        targetActivityClass?.let {
            if ((activity.javaClass == targetActivityClass)) {
                config.behaviour?.let {
                    if (it.shouldPromptForRating()) {
                        Logger.i(this, "Target activity started and should show prompt")
                        promptNow(onComplete = { success -> onTargetPromptResult(success) })
                    }
                }
            }
            return
        }
        // Reached only when no targetActivity is configured.
        config.behaviour?.let {
            if (it.shouldPromptForRating()) {
                Logger.i(this, "Should show prompt")
                promptNow(onComplete = { success -> onPromptResult(success) })
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        super<LifecycleCallbacks>.onActivityStopped(activity)
    }

    override fun onBackPressed() {
        super<LifecycleCallbacks>.onBackPressed()
    }

    /**
     * The fragment callbacks likewise just defer to the interface defaults.
     */
    override fun onFragmentActivityCreated(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentActivityCreated(fragment)
    }

    override fun onFragmentAttached(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentAttached(fragment)
    }

    override fun onFragmentCreated(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentCreated(fragment)
    }

    override fun onFragmentDestroyed(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentDestroyed(fragment)
    }

    override fun onFragmentDetached(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentDetached(fragment)
    }

    override fun onFragmentPaused(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentPaused(fragment)
    }

    override fun onFragmentPreAttached(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentPreAttached(fragment)
    }

    override fun onFragmentPreCreated(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentPreCreated(fragment)
    }

    override fun onFragmentResumed(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentResumed(fragment)
    }

    override fun onFragmentSaveInstanceState(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentSaveInstanceState(fragment)
    }

    override fun onFragmentStarted(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentStarted(fragment)
    }

    override fun onFragmentStopped(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentStopped(fragment)
    }

    override fun onFragmentViewCreated(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentViewCreated(fragment)
    }

    override fun onFragmentViewDestroyed(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentViewDestroyed(fragment)
    }

    override fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super<LifecycleCallbacks>.onRequestPermissionsResult(activity, requestCode, permissions, grantResults)
    }

}
