/*
 * Names a station's switcher logo resource, so station 4 gives station_4_switcher_logo_image.
 */
package app.artwork

import java.io.InputStream
import resource.RawResource

class StationSwitcherLogoImage(val stationId: String) : RawResource<InputStream?>() {
    override val fileName: String
        get() = "station_" + stationId + "_switcher_logo_image"
}
