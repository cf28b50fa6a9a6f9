/*
 * Supplies the PageIndexer that SettingsFragment passes to its view model during setup.
 */
package app.settings2

import com.renvolia.templateapp.utils.PageIndexer

interface PageIndexerProvider {
    val pageIndexer: PageIndexer
}
