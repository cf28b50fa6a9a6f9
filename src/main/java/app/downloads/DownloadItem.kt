/*
 * Wraps a downloaded file's URL and downloads feature as an on-demand item with an empty feed.
 */
package app.downloads

import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup

class DownloadItem(
    override val downloadFileUrl: String,
    val downloadsFeature: Startup.Station.Feature
) : ODItem(Startup.Station.Feed(), downloadsFeature)
