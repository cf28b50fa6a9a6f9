/*
 * State and entry point for app initialisation, handed to players through setService.
 */
package app.player2

interface PlayerService {
    val isAppInitialising: Boolean
    val isAppInitialised: Boolean
    fun initialiseApp()
}
