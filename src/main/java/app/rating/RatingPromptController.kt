package app.rating

/**
 * Used to control when prompting the user of a rating prompt
 */
interface RatingPromptController {

    /**
     * Called when the user should be prompted for a review.
     * Implementations need to return true - if they have displayed any prompt, otherwise false
     *
     */
    fun promptNow(onComplete: (displayed: Boolean) -> Unit)

    /**
     * Called when the prompt should be cleared down
     */
    fun clearDown()

    /**
     * Called to clear up any stored prefs
     */
    fun clearPrefs()

    /**
     * Called to return a stored preference value
     *
     * @param key - the key for the pref
     *
     * @return T - the value for the key requested
     */
    fun <T> getPref(key: String): T?
}
