/*
 * The ad event given to module listeners, with ad narrowed to ModuleAd, plus its manager and an
 * optional error.
 */
package z0

import com.ad.core.adBaseManager.AdEvent
import ads4.VastAd

interface ModuleEvent : AdEvent {
    override val ad: ModuleAd?
    override val extraAdData: Map<String, Any>?
    override val type: AdEvent.AdEventType

    val adBaseManagerForModules: AdBaseManagerForModules?
    val error: Error?
}
