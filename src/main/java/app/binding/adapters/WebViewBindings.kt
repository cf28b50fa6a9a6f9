/*
 * Loads a URL or an HTML string into AIMWebView once a callback is bound; a null callback clears
 * the web view's callback and loads nothing.
 */
@file:JvmName("WebViewBindings")

package app.binding.adapters

import androidx.databinding.BindingAdapter
import com.renvolia.framework.mvvvm.view.AIMWebView

@BindingAdapter("webUrl", "callback")
fun AIMWebView.initWithUrl(
    webUrl: String,
    callback: WebViewCallback?
) {
    if (callback == null) {
        setCallback(null)
        return
    }
    setCallback(callback)
    loadUrl(webUrl)
}

@BindingAdapter("html", "callback")
fun AIMWebView.initWithHtml(
    html: String,
    callback: WebViewCallback?
) {
    if (callback == null) {
        setCallback(null)
        return
    }
    setCallback(callback)
    loadHtml(html)
}
