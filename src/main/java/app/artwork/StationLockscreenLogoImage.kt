/*
 * Names a station's lock screen logo resource, so station 4 gives station_4_lockscreen_logo_image.
 */
package app.artwork

import java.io.InputStream
import resource.RawResource

class StationLockscreenLogoImage(val stationId: String) : RawResource<InputStream?>() {
    override val fileName: String
        get() = "station_" + stationId + "_lockscreen_logo_image"
}
