/*
 * Names a feed's default image within a station feature, and only the feed id passes through
 * normalise before the parts are joined.
 */
package app.artwork

import java.io.InputStream
import resource.RawResource
import unnamed.normalise

class StationFeedDefaultImage(val stationId: String, val featureId: String, val feedId: String) : RawResource<InputStream?>() {
    override val fileName: String
        get() = "station_" + stationId + "_feature_" + featureId + "_feed_" + normalise(feedId) + "_default_image"
}
