/*
 * Host contract supplying a page indexer and a request to show alarm days.
 */
package alarmsettings

import com.renvolia.templateapp.utils.PageIndexer

interface AlarmSettingsCallbacks {
    val pageIndexer: PageIndexer?
    fun showAlarmDays()
}
