/*
 * Plain AdEvent value that carries a type, an ad and optional extra data for listeners.
 */
package ads.tracking

import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adBaseManager.AdEvent.AdEventType
import z0.ModuleAd

class AdStateEvent(override val type: AdEventType,
                   override val ad: ModuleAd?,
                   override val extraAdData: Map<String, Any>? = null) : AdEvent {
}
