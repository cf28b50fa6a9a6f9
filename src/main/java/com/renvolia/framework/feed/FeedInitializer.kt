/*
 * Starts Feed at app startup through androidx.startup, passing it the application context and
 * returning the Feed companion.
 */
package com.renvolia.framework.feed

import android.content.Context
import androidx.startup.Initializer

/**
 * initializes the [Feed] class
 */
@Suppress("unused")
class FeedInitializer : Initializer<Feed.Companion> {

    override fun create(context: Context): Feed.Companion {
        // Passes the application-wide context instead of the given one.
        Feed.init(context.applicationContext)
        return Feed
    }

    /**
     * An empty list means no other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
