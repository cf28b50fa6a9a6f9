/*
 * Lets a fragment obtain a PageIndexer from its parent or host.
 */
package fragments.youtube

import com.renvolia.templateapp.utils.PageIndexer

interface PageIndexerProvider {

    val pageIndexer: PageIndexer

}
