/*
 * Events from a web view, a per-URL override check, and its controls on attach.
 */
package app.binding.adapters

interface WebViewCallback {
    fun shouldOverrideUrlLoading(url: String?): Boolean
    fun onLoading()
    fun onPageStarted(url: String?)
    fun onPageFinished(url: String?)
    fun onLoaded()
    fun onLoadError()
    fun onAttached(controls: WebViewControls)
}
