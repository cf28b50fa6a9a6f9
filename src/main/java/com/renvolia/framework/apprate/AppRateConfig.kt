package com.renvolia.framework.apprate

import app.lifecycle.AppLifecycleManager
import app.rating.RatingCondition
import app.rating.RatingConfig
import app.rating.RatingPromptProvider

/**
 * Configuration of [AppRate]: the lifecycle it listens to, the activity and behaviour that trigger
 * a prompt, and the providers tried in turn.
 */
class AppRateConfig(
        override val lifecycleManager: AppLifecycleManager?,
        override val targetActivity: Class<*>?,
        override val behaviour: RatingCondition?,
        override val providers: List<RatingPromptProvider<*>>
) : RatingConfig(lifecycleManager, targetActivity, behaviour, providers) {

    companion object {
        var defaultConfig: AppRateConfig = AppRateConfig(null, null, null, listOf())
    }
}
