/*
 * Holds the lifecycle manager InAppReview uses to find the current activity.
 */
package review

import app.lifecycle.AppLifecycleManager
import app.rating.RatingPromptConfig

class ReviewConfig(var lifecycleManager: AppLifecycleManager?) : RatingPromptConfig() {

    companion object {
        var defaultConfig = ReviewConfig(null)
    }

}
