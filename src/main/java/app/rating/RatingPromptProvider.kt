package app.rating

/**
 * Used to define a provider (for rating prompt) (to be used by [AppRatingPrompter])
 *
 * @param updaterConfig - the config for the prompt using RatingPromptConfig
 */
abstract class RatingPromptProvider<updaterConfig : RatingPromptConfig>: RatingPromptSource {

    /**
     * Typed per provider so each source keeps its own RatingPromptConfig subclass.
     */
    abstract var config: updaterConfig

}
