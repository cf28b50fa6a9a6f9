/*
 * Host contract supplying the page indexer for a schedule day fragment.
 */
package scheduleday

import com.renvolia.templateapp.utils.PageIndexer

interface ScheduleDayCallbacks {
    val pageIndexer: PageIndexer?
}
