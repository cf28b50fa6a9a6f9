/*
 * A WebView that turns on JavaScript, DOM storage, wide viewport and zoom. It forwards page,
 * progress and error events to one optional WebViewCallback through two private client classes.
 * setCallback first gives the callback a WebViewControls bridge, then stores it and passes it to
 * both clients; the bridge's clearDown detaches it again. setupWebView runs in every constructor
 * and can run again through the bridge's init, which builds fresh clients carrying the current
 * callback. JavaScript alert, confirm and prompt messages are shown as short toasts.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import app.binding.adapters.WebViewCallback
import app.binding.adapters.WebViewControls
import app.logging3.d
import app.logging3.e

open class AIMWebView : WebView {

    private var chromeClient: CallbackChromeClient? = null
    private var webViewClient: CallbackWebViewClient? = null

    private var callback: WebViewCallback? = null

    /**
     * The callback receives this object in onAttached, so it can navigate, reload or detach the
     * view without a reference to the view type.
     */
    private val bridge = object : WebViewControls {
        override fun clearDown() {
            // setCallback(null) already nulls both clients' callbacks; clearCallbacks repeats that
            // directly on the clients.
            setCallback(null)
            clearCallbacks()
        }

        override fun goBack() = this@AIMWebView.goBack()
        override fun goForward() = this@AIMWebView.goForward()
        // Running init replaces both clients with new instances, which take whatever callback is
        // stored at that moment.
        override fun init() = setupWebView()
        override fun loadUrl(url: String) = this@AIMWebView.loadUrl(url)
        override fun reload() = this@AIMWebView.reload()
    }

    private fun clearCallbacks() {
        webViewClient?.clearCallback()
        chromeClient?.clearCallback()
    }


    /**
     * Property initializers run before these bodies, so callback is still null here and the first
     * clients start with no callback.
     */
    constructor(context: Context) : super(context) { setupWebView() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { setupWebView() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { setupWebView() }

    private fun setupWebView() {
        with(settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
        }
        // Passing the stored callback lets a later rerun through init keep the callback that is
        // attached.
        webViewClient = CallbackWebViewClient().apply {  setCallback(this@AIMWebView.callback) }
        chromeClient = CallbackChromeClient().apply { setCallback(this@AIMWebView.callback) }
        // The private field named webViewClient hides WebView's property of the same name, so the
        // client is installed with setWebViewClient explicitly.
        webViewClient?.let { setWebViewClient(it) }
        webChromeClient = chromeClient
    }


    // .....................................................
    // Public API

    fun loadHtml(html: String) = loadDataWithBaseURL(null, html, "text/html",  "utf-8", null)



    // .....................................................
    // Callbacks

    fun setCallback(callback: WebViewCallback?) {
        // onAttached runs before the callback is stored or handed to the clients. Passing null
        // skips it and only detaches.
        callback?.onAttached(bridge)
        this.callback = callback
        webViewClient?.setCallback(callback)
        chromeClient?.setCallback(callback)
    }

    private class CallbackChromeClient : WebChromeClient() {

        private var callback: WebViewCallback? = null
        fun setCallback(callback: WebViewCallback?) { this.callback = callback }
        fun clearCallback() { callback = null }

        override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult?): Boolean {
            Toast.makeText(view.context, message ?: "", Toast.LENGTH_SHORT).show()
            // Confirming the result lets the page's alert call return; returning true marks the
            // dialog as handled, so no system dialog appears.
            result?.confirm()
            return true
        }

        override fun onJsConfirm(view: WebView, url: String?, message: String?, result: JsResult?): Boolean {
            Toast.makeText(view.context, message ?: "", Toast.LENGTH_SHORT).show()
            // Returning false leaves the confirm dialog to the WebView's default handling, so the
            // toast is shown in addition to it; prompt below behaves the same way.
            return false
        }

        override fun onJsPrompt(view: WebView, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
            Toast.makeText(view.context, message ?: "", Toast.LENGTH_SHORT).show()
            return false
        }

        override fun onProgressChanged(view: WebView, progress: Int) {
            d("Loading: $progress%")
            // Any progress of 80 or more counts as loaded: 79 reports onLoading, and 80 through
            // 100 report onLoaded. One of the two fires on every progress change, so onLoaded can
            // fire several times per page.
            if (progress >= 80) { callback?.onLoaded() }
            else { callback?.onLoading() }
        }
    }

    private class CallbackWebViewClient : WebViewClient() {

        private var callback: WebViewCallback? = null
        fun setCallback(callback: WebViewCallback?) { this.callback = callback }
        fun clearCallback() { callback = null }

        override fun onPageFinished(view: WebView, url: String?) { callback?.onPageFinished(url) }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) { callback?.onPageStarted(url) }


        override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
            // Error code, description and failing URL are dropped; the callback only learns that a
            // load failed.
            callback?.onLoadError()
        }

        /**
         * The view is removed from its parent and destroyed, so it cannot be used again. Returning
         * true tells the system the crash was handled, so the app process keeps running.
         */
        override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail?): Boolean {
            e("The WebView rendering process crashed!")
            (view.parent as? ViewGroup)?.removeView(view)
            view.destroy()
            callback?.onLoadError()
            return true
        }


        /**
         * With no callback attached the result is false, so the WebView loads the URL itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean = callback?.shouldOverrideUrlLoading(url) ?: false
    }

}
