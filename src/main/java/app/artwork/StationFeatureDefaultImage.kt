/*
 * Names a station feature's default image, so station 3 with feature 9 gives
 * station_3_feature_9_default_image.
 */
package app.artwork

import java.io.InputStream
import resource.RawResource

class StationFeatureDefaultImage(val stationId: String, val featureId: String) : RawResource<InputStream?>() {
    override val fileName: String
        get() = "station_" + stationId + "_feature_" + featureId + "_default_image"
}
