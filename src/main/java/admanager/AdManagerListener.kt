/*
 * Callback contract through which an ad manager reports events and errors.
 */
package admanager

import ads4.VastAd
import com.ad.core.adBaseManager.AdEvent

interface AdManagerListener {
    fun onEventReceived(adManager: AdManager, event: AdEvent)
    fun onEventErrorReceived(adManager: AdManager, ad:VastAd?,error: Error)
}
