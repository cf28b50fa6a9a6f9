package app.rate

import app.lifecycle.AppLifecycleManager
import app.rating.RatingCondition
import app.rating.RatingConfig
import app.rating.RatingPromptProvider

/**
 * Configures the behaviour of the rate display.
 *
 * @param targetActivity The Activity that triggers a prompt
 * @param lifecycleManager The lifecycle manager that delivers activity callbacks
 * @param behaviour The behaviour class that will be used to drive the prompt
 * @param providers A list of the prompt providers that are available
 */
class RateConfig(lifecycleManager: AppLifecycleManager?,
                 targetActivity: Class<*>?,
                 override val behaviour: RatingCondition?,
                 override val providers: List<RatingPromptProvider<*>>) : RatingConfig(lifecycleManager, targetActivity, behaviour, providers) {

    /**
     * Mutable so a config can be re-bound to another lifecycle manager; RatePromptManager uses it
     * to register and unregister callbacks.
     */
    override var lifecycleManager: AppLifecycleManager? = lifecycleManager
    override val targetActivity: Class<*>? = targetActivity

    companion object {
        /**
         * Fallback with no lifecycle manager, activity, behaviour or providers, so prompting does
         * nothing until a real config is set.
         */
        var defaultConfig: RateConfig = RateConfig(null, null, null, emptyList())
    }
}
