/*
 * Names a station's default hero image, with the hero type's enum name lowercased, so station 3
 * with DEFAULT_THEME_1 gives station_3_default_hero_default_theme_1_image.
 */
package app.artwork

import com.renvolia.templateapp.core.startup.Startup
import java.io.InputStream
import resource.RawResource

class StationDefaultHeroImage(
    val stationId: String,
    val heroType: Startup.HeroType
) : RawResource<InputStream?>() {
    override val fileName: String
        get() = "station_" + stationId + "_default_hero_" + heroType.name.lowercase() + "_image"
}
