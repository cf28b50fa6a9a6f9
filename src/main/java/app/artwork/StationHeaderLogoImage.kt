/*
 * Names a station's header logo resource, so station 4 gives station_4_header_logo_image.
 */
package app.artwork

import java.io.InputStream
import resource.RawResource

class StationHeaderLogoImage(val stationId: String) : RawResource<InputStream?>() {
    override val fileName: String
        get() = "station_" + stationId + "_header_logo_image"
}
