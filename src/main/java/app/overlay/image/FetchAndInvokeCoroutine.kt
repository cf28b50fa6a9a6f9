/*
 * Loads through the source's loader, then hands the result to the callback.
 */
package app.overlay.image

import app.overlay.ui.FetchSource

suspend fun FetchSource.fetchAndInvoke(
    resultCallback: (Any?) -> Any?
) {
    val result = loader.load()
    resultCallback.invoke(result)
}
