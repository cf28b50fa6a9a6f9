package app.rating

/**
 * Lets the prompter ask an outside rule whether to show a rating prompt.
 */
interface RatingCondition {

    /**
     * Method used to state whether or not the user should be presented a rating prompt
     *
     * @return boolean - true if the prompt should be shown, otherwise false
     */
    fun shouldPromptForRating(): Boolean

}
