/*
 * Commands on a web view: setup, URL loading, reload, clearing and history navigation.
 */
package app.binding.adapters

interface WebViewControls {
    fun init()

    fun loadUrl(url: String)

    fun reload()

    fun clearDown()

    fun goForward()

    fun goBack()

}
