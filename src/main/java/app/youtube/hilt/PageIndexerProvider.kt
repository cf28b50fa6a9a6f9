/*
 * Exposes a PageIndexer; the detail pager expects its host context to implement it.
 */
package app.youtube.hilt

import com.renvolia.templateapp.utils.PageIndexer

interface PageIndexerProvider {

    val pageIndexer: PageIndexer

}
