/*
 * Plain mutable holder for one feed entry. YouTubeFeedHandler fills it field by field and passes
 * it on once the entry ends.
 */
package app.youtube2

class YouTubeItem2 {

    class Rating {

        var count: Int = 0

        var average: Float = 0.0f

        var min: Int = 0

        var max: Int = 0

    }

    var title: String? = null
    var description: String? = null
    var content: String? = null
    var pubDate: String? = null
    /**
     * Stays 0 when the published date could not be parsed.
     */
    var pubDateTimeMs: Long = 0
    var link: String? = null
    var guid: String? = null // VideoId
    var duration: Long? = null
    var imageUrl: String? = null
    /**
     * -1 means no image yet, so YouTubeFeedHandler's largest-area check takes the first candidate
     * of any area, even 0. thumbnailSize works the same way.
     */
    var imageSize: Long = -1
    var imageWidth: Long = -1
    var imageHeight: Long = -1
    var thumbnailUrl: String? = null
    var thumbnailSize: Long = -1
    var thumbnailWidth: Long = -1
    var thumbnailHeight: Long = -1
    var contentUrl: String? = null
    var channelId: String? = null
    var rating: Rating? = null
    var views: Long = 0
    var authorName: String? = null
    var authorUri: String? = null

}
