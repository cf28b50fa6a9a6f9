/*
 * Holds one media group's items plus an optional, possibly null default.
 */
package app.feed2

import com.renvolia.framework.feed.rss.MediaGroupItem

class MediaGroup {
            var items: MutableList<MediaGroupItem> = mutableListOf()
            var default: MediaGroupItem? = null
        }
