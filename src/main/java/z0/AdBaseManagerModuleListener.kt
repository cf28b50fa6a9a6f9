/*
 * Adds a module-event callback to the base ad event listener; ModuleEventDispatcher implements it
 * and registers itself with each manager it receives.
 */
package z0

import com.ad.core.adBaseManager.AdEvent
import ads4.AdBaseManager
import ads4.AdEventListener as AdBaseManagerListener

interface AdBaseManagerModuleListener : AdBaseManagerListener {

    fun onModuleEventReceived(adBaseManagerForModules: AdBaseManagerForModules, event: ModuleEvent)

    override fun onEventReceived(adBaseManager: AdBaseManager, event: AdEvent)
    override fun onEventErrorReceived(adBaseManager: AdBaseManager, event: AdEvent, error: Error)
}
