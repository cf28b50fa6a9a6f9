package app.news

import com.renvolia.templateapp.utils.PageIndexer

/**
 * Implemented by the parent fragment or the activity that supplies the page indexer to the news
 * fragment.
 */
interface PageIndexerHost {
    val pageIndexer: PageIndexer
}
