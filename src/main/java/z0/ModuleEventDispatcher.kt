/*
 * A singleton hub that sits between ad managers and modules. When an ad break, ad or podcast
 * manager is created, the hub registers itself as that manager's module listener and hands the
 * manager to every ModuleListener registered so far. Listeners added later do not receive managers
 * that were created earlier. Base ad events are wrapped as ModuleEvents and forwarded to all
 * listeners, and module events pass through unchanged. Every read or change of the listener list
 * is synchronized on the list itself.
 */
package z0

import com.ad.core.adBaseManager.AdEvent
import ad.playback.AdBreakManager
import ads4.AdBaseManager
import manager.AdManager
import app.module.ModuleEventImpl
import ad.podcast.base.PodcastAdBaseManager as AdPodcastBreakManager

object ModuleEventDispatcher : AdBaseManagerModuleListener {
    /**
     * Listeners in the order they were added; every access locks this list.
     */
    internal val moduleContainerList = arrayListOf<ModuleListener>()

    /**
     * Registration happens before the fan-out, so events the manager emits afterwards reach the
     * listeners it was handed to.
     */
    internal fun adBaseManagerCreatedWith(adBreakManager: AdBreakManager) {
        val adManagerModuleContainer: AdBaseManagerModuleListener = this
        adBreakManager.adManagerModuleListeners.add(adManagerModuleContainer)
        synchronized(moduleContainerList) {
            moduleContainerList.forEach {
                it.onReceivedAdBaseManagerForModules(adBreakManager)
            }
        }
    }

    internal fun adManagerCreatedWith(adManager: AdManager) {
        val adManagerModuleContainer: AdBaseManagerModuleListener = this
        adManager.adManagerModuleListeners.add(adManagerModuleContainer)
        synchronized(moduleContainerList) {
            moduleContainerList.forEach {
                it.onReceivedAdBaseManagerForModules(adManager)
            }
        }
    }

    internal fun adBaseManagerCreatedWith(adPodcastBreakManager: AdPodcastBreakManager) {
        val adManagerModuleContainer: AdBaseManagerModuleListener = this
        adPodcastBreakManager.adManagerModuleListeners.add(adManagerModuleContainer)
        synchronized(moduleContainerList) {
            moduleContainerList.forEach {
                it.onReceivedAdBaseManagerForModules(adPodcastBreakManager)
            }
        }
    }

    /**
     * The equality check keeps duplicates out, so a listener added twice still receives each event
     * only once.
     */
    fun add(module: ModuleListener) {
        synchronized(moduleContainerList) {
            if (!moduleContainerList.any { it == module }) {
                moduleContainerList.add(module)
            }
        }
    }

    /**
     * Drops every listener added so far, just like removeAll.
     */
    fun initialize() {
        synchronized(moduleContainerList) {
            moduleContainerList.clear()
        }
    }

    /**
     * Managers that are not AdBaseManagerForModules are ignored. The wrapped event carries the
     * error but not extraAdData.
     */
    override fun onEventErrorReceived(adBaseManager: AdBaseManager, event: AdEvent, error: Error) {
        val adBaseManagerForModules = adBaseManager as?  AdBaseManagerForModules
        if (adBaseManagerForModules != null) {
            // An event whose ad is not a ModuleAd is dropped. An event with no ad is still
            // forwarded, with a null ad.
            if (event.ad != null &&
                event.ad !is ModuleAd) return
            synchronized(moduleContainerList) {
                moduleContainerList.forEach {
                    it.onEventReceived(ModuleEventImpl(type = event.type, adBaseManagerForModules = adBaseManagerForModules, ad = (event.ad as? ModuleAd), error = error))
                }
            }
        }
    }

    override fun onEventReceived(adBaseManager: AdBaseManager, event: AdEvent) {
        val adBaseManagerForModules = adBaseManager as?  AdBaseManagerForModules
        if (adBaseManagerForModules != null) {
            if (event.ad != null &&
                event.ad !is ModuleAd) return
            synchronized(moduleContainerList) {
                moduleContainerList.forEach {
                    // Unlike the error path, this one carries extraAdData and no error.
                    it.onEventReceived(ModuleEventImpl(type = event.type, adBaseManagerForModules = adBaseManagerForModules, ad = (event.ad as? ModuleAd), extraAdData = event.extraAdData))
                }
            }
        }
    }

    /**
     * The event is forwarded as is; the manager argument is not used.
     */
    override fun onModuleEventReceived(adBaseManagerForModules: AdBaseManagerForModules, event: ModuleEvent) {
        synchronized(moduleContainerList) {
            moduleContainerList.forEach {
                it.onEventReceived(event)
            }
        }
    }

    /**
     * Removes by equality; removing an unknown listener has no effect.
     */
    fun remove(module: ModuleListener) {
        synchronized(moduleContainerList) {
            moduleContainerList.removeAll { it == module }
        }
    }

    fun removeAll() {
        synchronized(moduleContainerList) {
            moduleContainerList.clear()
        }
    }

    /**
     * Same fan-out as onModuleEventReceived, but this one needs no manager.
     */
    internal fun sendModuleEvent(moduleEvent: ModuleEvent) {
        synchronized(moduleContainerList) {
            moduleContainerList.forEach {
                it.onEventReceived(moduleEvent)
            }
        }
    }
}
