/*
 * Holds an ad id, its last load time and earlier load times.
 */
package ads

import java.util.ArrayList

class AdLoadRecord {

    var id: String? = null
    var lastLoaded: Long? = null
    var previousLoadTimes: ArrayList<Long>? = null
}
