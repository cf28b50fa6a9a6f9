/*
 * Holds a streaming ad manager's options as read-only values fixed at construction, and toString
 * prints them on one line.
 */
package ads.streaming

import com.obleno.common.AdPlayer

class AdManagerStreamingSettings(
    val adPlayerInstance: AdPlayer,
    val enqueueEnabled: Boolean,
    val videoViewId: Int?,
    val dvrEnabled: Boolean,
    val automaticallySecureConnectionForAdURL: Boolean,
    val automaticallyManageAudioFocus: Boolean,
) {

    /**
     * Builds the text by joining name = value pairs, so a null videoViewId prints as null.
     */
    override fun toString() =
        "AdManagerStreamingSettings (" +
                "adPlayerInstance = $adPlayerInstance, " +
                "enqueueEnabled = $enqueueEnabled, " +
                "videoViewId = $videoViewId, " +
                "automaticallySecureConnectionForAdURL = $automaticallySecureConnectionForAdURL, " +
                "automaticallyManageAudioFocus = $automaticallyManageAudioFocus" +
                ")"

}
