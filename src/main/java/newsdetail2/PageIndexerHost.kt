/*
 * Exposes a possibly null PageIndexer from the fragment's hosting context.
 */
package newsdetail2

import com.renvolia.templateapp.utils.PageIndexer

interface PageIndexerHost {
    val pageIndexer: PageIndexer?
}
