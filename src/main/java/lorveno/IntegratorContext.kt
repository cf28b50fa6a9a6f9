/*
 * Mutable ad context held by `AdSdk.integratorContext`: content player, ad type and break
 * position, each of which may be null.
 */
package lorveno

import com.ad.core.adFetcher.model.Ad
import com.ad.core.macro.BreakPosition
import com.obleno.common.AdPlayer

interface IntegratorContext {
    var contentPlayer: AdPlayer?
    var adType: Ad.AdType?
    var breakPosition: BreakPosition?
}
