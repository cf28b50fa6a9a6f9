/*
 * Controller contract for a player that is also Disposable. loadVideo and cueVideo take an id, an
 * optional title and a start that defaults to 0f. initialisePlayer shows the controls and the
 * full-screen button unless told otherwise.
 */
package app.youtube2

import app.resource.Disposable

interface YouTubePlayer : Disposable {

	val positionMs: Long

	override fun dispose()

	fun setFullSizePlayer(fullSize: Boolean)

	fun initialisePlayer(showControls: Boolean = true, showFullScreenButton: Boolean = true)

	fun play()

	fun pause()

	fun setFullScreen(fullScreen: Boolean)

	fun loadVideo(id: String, title: String? = null, start: Float? = 0f)

	fun cueVideo(id: String, title: String? = null, start: Float? = 0f)

	fun releasePlayer()
}
