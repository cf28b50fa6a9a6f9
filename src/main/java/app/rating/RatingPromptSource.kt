package app.rating

import android.content.SharedPreferences

/**
 * Used to define a source (for rating prompt)
 */
interface RatingPromptSource {

    /**
     * Called when the prompt should be cleared down
     */
    fun clearDown()

    /**
     * Called when the user should be prompted for a review.
     * Implementations need to return true - if they have displayed a prompt, otherwise false
     *
     * @param prefs - the shared preferences instance
     * @param onComplete - called when the prompt has completed (either by cancellation or user response)
     */
    fun promptNow(prefs: SharedPreferences, onComplete: (displayed: Boolean) -> Unit)
}
