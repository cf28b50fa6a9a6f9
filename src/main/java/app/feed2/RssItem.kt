/*
 * Mutable holder for one RSS item's fields, all starting unset.
 */
package app.feed2

class RssItem {
            var author: String? = null
            var title: String? = null
            var description: String? = null
            var content: String? = null
            var pubDate: String? = null
            /**
             * Both millisecond time fields default to 0 when no date has been set.
             */
            var pubDateTimeMs: Long = 0
            var expiryDate: String? = null
            var expiryDateTimeMs: Long = 0
            var link: String? = null
            var guid: String? = null
            var mediaUrl: String? = null
            var mimeType: String? = null
            var duration: Long? = null
            var imageUrl: String? = null
            var thumbnailUrl: String? = null
            var group: MediaGroup? = null
            /**
             * Image and thumbnail sizes start at -1 rather than 0 while unknown.
             */
            var imageSize: Long = -1
            var thumbnailSize: Long = -1
        }
