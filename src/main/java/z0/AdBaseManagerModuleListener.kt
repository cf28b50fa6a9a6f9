package z0

import com.ad.core.adBaseManager.AdEvent
import r0.AdBaseManager
import r0.AdBaseManagerListener

/**
 * Receives both plain manager events and module-specific events.
 */
interface AdBaseManagerModuleListener : AdBaseManagerListener {

    /**
     * Module events carry the module-facing manager rather than the base one.
     */
    fun onModuleEventReceived(adBaseManagerForModules: AdBaseManagerForModules, event: ModuleEvent)

    override fun onEventReceived(adBaseManager: AdBaseManager, event: AdEvent)
    override fun onEventErrorReceived(adBaseManager: AdBaseManager, event: AdEvent, error: Error)
}
