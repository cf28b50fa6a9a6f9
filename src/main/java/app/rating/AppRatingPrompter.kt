package app.rating

/**
 * Used to control when prompting the user for a review (applies to ALL the [RatingPromptProvider]s)
 */
abstract class AppRatingPrompter<updaterConfig : RatingConfig> : RatingPromptController {

    /**
     * Typed so each prompter works with its own RatingConfig subclass.
     */
    abstract var config: updaterConfig

}
