/*
 * Callbacks for loading, ad, start, end and error events, with a nullable id and nullable error
 * details.
 */
package app.youtube2

interface VideoEventListener {
	fun onLoading()
	fun onLoaded(videoId: String?)
	fun onAdStarted()
	fun onVideoStarted()
	fun onVideoEnded()
	fun onError(code: Int?, name: String?)
}
