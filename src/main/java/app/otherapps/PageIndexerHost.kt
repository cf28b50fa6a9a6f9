/*
 * Contract for a parent fragment or activity that hands a PageIndexer to OtherAppsFragment.
 */
package app.otherapps

import com.renvolia.templateapp.utils.PageIndexer

interface PageIndexerHost {
    val pageIndexer: PageIndexer
}
