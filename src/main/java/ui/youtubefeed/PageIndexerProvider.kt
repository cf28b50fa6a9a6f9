/*
 * Lets a host expose a possibly null PageIndexer to its attached fragments.
 */
package ui.youtubefeed

import com.renvolia.templateapp.utils.PageIndexer

interface PageIndexerProvider {
    val pageIndexer: PageIndexer?
}
