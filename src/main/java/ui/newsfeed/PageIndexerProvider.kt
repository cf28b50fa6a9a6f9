package ui.newsfeed

import com.renvolia.templateapp.utils.PageIndexer

/**
 * Provides [PageIndexer] for navigation within pages.
 */
interface PageIndexerProvider {

    /**
     * Read by NewsFeedFragment after attach and handed to its view model for page changes.
     */
    val pageIndexer: PageIndexer
}
