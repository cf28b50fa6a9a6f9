package podcast.ad

import android.net.Uri
import ad.model.VastExtension
import com.obleno.core.callback.AdServerExtensionFinder
import com.obleno.core.callback.CompanionZoneIdProvider
import com.obleno.core.callback.PositionDurationProvider
import z0.ModuleAd

/**
 * Wraps one ad. extension, position and companionZoneId are each computed on first read by a
 * provider given this instance, then cached. context is read during construction, so extension is
 * resolved then.
 */
data class PodcastAdData (val adData: ModuleAd) {
    /** The `ModuleAd` retrieved from the ad server. */

    /** The `Uri` of the podcast this ad can be a direct selection for. May be null. */
    var directSelectionUri: Uri? = null

    /** The `VASTAdExtension` from which this ad was retrieved. `Null` if the ad is not played as an extended ad. */
    val extension: VastExtension? by lazy(AdServerExtensionFinder(this))

    /** Context of the ad, defined via the extension's ad context. null if no extension. */
    val context: String? = extension?.adContext

    /** The position of the ad, defined via the extension. null if no extension. */
    val position: Double? by lazy(PositionDurationProvider(this))

    /** Whether the ad has a companion. */
    var hasCompanion: Boolean = false

    /** Zone id of the companion ad, if any. */
    val companionZoneId: String? by lazy(CompanionZoneIdProvider(this))

}
