package app.rating

/**
 * Marker class for a source specific config
 */
open class RatingPromptConfig {}
