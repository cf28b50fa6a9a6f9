/*
 * Gets initialization success or failure, with every failure detail nullable, and receives the
 * controller through acquire.
 */
package app.youtube2

interface PlayerInitListener {
	fun onInitializationSuccess(wasRestored: Boolean)
	fun onInitializationFailure(name: String?, userRecoverableError: Boolean?, errorCode: Int?)
	fun acquire(controller: YouTubePlayer)
}
