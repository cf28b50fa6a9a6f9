/*
 * Builds a raw resource file name from contentfeed_, the station id, the feature id and
 * normalise(feedId), joined by underscores.
 */
package app.artwork

import java.io.InputStream
import resource.RawResource
import unnamed.normalise

class ContentFeedImage(val stationId: String, val featureId: String, val feedId: String) : RawResource<InputStream?>() {
    override val fileName: String
        get() = "contentfeed_" + stationId + "_" + featureId + "_" + normalise(feedId)
}
