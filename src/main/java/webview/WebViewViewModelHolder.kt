package webview

import androidx.lifecycle.ViewModel
import app.binding.adapters.WebViewControls
import app.mvvm.ViewBoundViewModel
import webview.WebViewViewModel

/**
 * View Model that displays a WebView
 */

class WebViewViewModelHolder : ViewBoundViewModel<WebViewViewModelHolder.WebViewView>(),
    WebViewViewModel.WebViewCallback {

    interface WebViewView: ViewBinderI<WebViewViewModelHolder> {
        override fun bindData(viewModel: WebViewViewModelHolder)
    }

    // region - Privates, Getters, Setters, Lifecycle Methods

    val webViewVM = WebViewViewModel()

    // endregion - Privates, Getters, Setters, Lifecycle Methods

    // region - Init Methods

    fun init(webUrl: String?) {
        // A null url becomes an empty string, which initWithUrl is expected to accept.
        webViewVM.initWithUrl(webUrl ?: "", this)
        // Binds after the child model holds the url and this callback.
        view?.bindData(this)
    }

    // endregion - Init Methods

    // region - Listener Overrides

    override fun onAttached(controls: WebViewControls) {
        // These overrides only pass through to the default WebViewCallback behaviour and are kept
        // as hooks.
        super.onAttached(controls)
    }

    override fun onLoading() {
        super.onLoading()
    }

    override fun onLoaded() {
        super.onLoaded()
    }

    override fun onLoadError() {
        super.onLoadError()
    }

    /**
     * Returns the default decision on whether the WebView should handle this url itself.
     */
    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        return super.shouldOverrideUrlLoading(url)
    }

    // endregion - Listener Overrides

}
