/*
 * Declares one optional PageIndexer that a host hands to fragments.
 */
package app.web.fragments

import com.renvolia.templateapp.utils.PageIndexer

interface PageIndexerProvider {
  val pageIndexer: PageIndexer?
}
