/*
 * Holds the data for one download notification. The id and start time are fixed, and the image,
 * text and progress fields can be filled in after construction.
 */
package download

import android.graphics.Bitmap

class DownloadNotificationDetail(val id: Int = DEFAULT_NOTIFICATION_ID,
                                 val startTimeMs: Long,
                                 var largeImageUrl: String? = null,
                                 var largeImage: Bitmap? = null,
                                 var tickerText: String? = null,
                                 var messageTitle: String? = null,
                                 var messageText: String? = null,
                                 var progress: Int = 0) {
    /**
     * The text leaves out id, startTimeMs and progress. It is labelled
     * AIMDownloadNotificationDetail, not with this class's name.
     */
    override fun toString(): String {
        return "AIMDownloadNotificationDetail(largeImageUrl=$largeImageUrl, largeImage=$largeImage, tickerText=$tickerText, messageTitle=$messageTitle, messageText=$messageText)"
    }


    companion object {
        /**
         * Used whenever a caller passes no id, so all such details share one notification id.
         */
        const val DEFAULT_NOTIFICATION_ID = 111
        const val GROUP_NAME = "download_manager"
    }
}
