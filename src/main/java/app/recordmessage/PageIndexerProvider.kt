/*
 * Supplies a nullable PageIndexer, which RecordMessageFragment hands to its view model.
 */
package app.recordmessage

import com.renvolia.templateapp.utils.PageIndexer

interface PageIndexerProvider {
    val pageIndexer: PageIndexer?
}
