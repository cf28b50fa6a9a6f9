/*
 * Lets an attaching context hand fragments its PageIndexer.
 */
package app.schedule2

import com.renvolia.templateapp.utils.PageIndexer

interface PageIndexerHost {
    val pageIndexer: PageIndexer
}
