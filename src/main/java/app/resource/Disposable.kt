/*
 * Declares a single dispose operation; YouTubePlayer extends it.
 */
package app.resource

interface Disposable {
	fun dispose()
}
