package webview

import androidx.lifecycle.MutableLiveData
import app.binding.adapters.WebViewControls
import app.mvvm.LifecycleViewModel

/**
 * Holds what a bound web view shows (a url or html), its loading state and its controls; written
 * from its callers (WebPage, NewsDetailPresenter, WebViewViewModelHolder and their bindings).
 */
class WebViewViewModel : LifecycleViewModel() {

    /** Page events for the owner; every method has a default, owners override what they need. */
    interface WebViewCallback {
        fun onAttached(controls: WebViewControls) {}
        fun onLoading() {}
        fun onLoaded() {}
        fun onLoadError() {}
        fun shouldOverrideUrlLoading(url: String?): Boolean = false
    }

    val webUrl = MutableLiveData<String>()
    val html = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    /** The callback the binding hands to the web view; it forwards to the owner's callback. */
    var callback: app.binding.adapters.WebViewCallback? = null
        private set

    private var controls: WebViewControls? = null

    fun initWithUrl(url: String, listener: WebViewCallback?) {
        callback = forwardTo(listener)
        webUrl.value = url
    }

    fun initWithHtml(html: String, listener: WebViewCallback?) {
        callback = forwardTo(listener)
        this.html.value = html
    }

    fun goBack() {
        controls?.goBack()
    }

    fun goForward() {
        controls?.goForward()
    }

    fun reload() {
        controls?.reload()
    }

    private fun forwardTo(listener: WebViewCallback?) = object : app.binding.adapters.WebViewCallback {
        override fun shouldOverrideUrlLoading(url: String?): Boolean =
            listener?.shouldOverrideUrlLoading(url) ?: false

        override fun onLoading() {
            loading.value = true
            listener?.onLoading()
        }

        override fun onPageStarted(url: String?) {}

        override fun onPageFinished(url: String?) {}

        override fun onLoaded() {
            loading.value = false
            listener?.onLoaded()
        }

        override fun onLoadError() {
            loading.value = false
            listener?.onLoadError()
        }

        override fun onAttached(controls: WebViewControls) {
            this@WebViewViewModel.controls = controls
            listener?.onAttached(controls)
        }
    }
}
