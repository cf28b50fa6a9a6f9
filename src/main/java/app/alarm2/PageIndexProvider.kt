/*
 * Contract a host context implements so attached fragments can obtain its PageIndexer.
 */
package app.alarm2

import com.renvolia.templateapp.utils.PageIndexer

interface PageIndexProvider {
    val pageIndexer: PageIndexer
}
