/*
 * Bundles what a rating prompter needs: lifecycle manager, target activity, prompt condition and
 * providers.
 */
package app.rating

import app.lifecycle.AppLifecycleManager

open class RatingConfig(
        open val lifecycleManager: AppLifecycleManager?,
        open val targetActivity: Class<*>?,
        open val behaviour: RatingCondition?,
        open val providers: List<RatingPromptProvider<*>>)
