/*
 * Contract that a hosting context implements so its fragments can reach a shared PageIndexer.
 */
package app.schedule

import com.renvolia.templateapp.utils.PageIndexer

interface PageIndexerHost {
    val pageIndexer: PageIndexer
}
