/*
 * Lets a stations fragment's parent or activity supply an optional page indexer.
 */
package app.stations2

import com.renvolia.templateapp.utils.PageIndexer

interface StationsHost {
    val pageIndexer: PageIndexer?
}
