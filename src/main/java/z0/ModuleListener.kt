/*
 * Receives each ad manager the dispatcher is handed, plus every forwarded event.
 */
package z0

interface ModuleListener {
    fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules)
    fun onEventReceived(event: ModuleEvent)
}
