/*
 * Supplies a page indexer, possibly null, to a hosted fragment.
 */
package app.frequencies

import com.renvolia.templateapp.utils.PageIndexer

interface PageIndexerHost {
    val pageIndexer: PageIndexer?
}
