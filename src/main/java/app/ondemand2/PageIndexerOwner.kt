/*
 * Exposes a PageIndexer for hosted fragments to find on attach.
 */
package app.ondemand2

import com.renvolia.templateapp.utils.PageIndexer

interface PageIndexerOwner {
  val pageIndexer: PageIndexer
}
