package app.activity

/**
 * A party that follows the activity transitions of [ActivityTransitionManager]; the manager keeps weak references to them.
 */
interface AnalyticsFeed
