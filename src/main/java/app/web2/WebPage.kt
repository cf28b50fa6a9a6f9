/*
 * Hosts one web page through a `WebViewViewModel` shared via `ParentViewModelLazy`, with this
 * class acting as its callback. `init` picks the URL and announces the page only when the feature
 * id resolves. It then starts the web view model and binds the view. `share` reuses the stored
 * title and URL. `shouldOverrideUrlLoading` catches `tel:` links and hands them to the view as a
 * phone intent instead of loading them.
 */
package app.web2

import androidx.lifecycle.ViewModel
import app.binding.adapters.WebViewControls
import app.color.PrimaryColor
import app.mvvm.ViewBoundViewModel
import app.share.PhoneIntentSender
import app.share.ShareSheet
import app.ui2.shareWebsite
import webview.WebViewViewModel
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer

class WebPage : ViewBoundViewModel<WebPage.WebPageView>(), WebViewViewModel.WebViewCallback {

    interface WebPageView : ViewBoundViewModel.ViewBinderI<WebPage> {
        override fun bindData(viewModel: WebPage)
        fun call(telephone: PhoneIntentSender)
        fun share(shareWebsite: ShareSheet)
    }

    private var webUrl: String? = null
    private var title: String? = null

    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style

    /**
     * Resolved on first access, which `init` triggers when it calls `initWithUrl`.
     */
    private val webViewVm: WebViewViewModel by ParentViewModelLazy(this, WebViewViewModel::class)
    val webViewVM: WebViewViewModel
        get() = webViewVm

    fun init(webUrl: String?, featureId: String?, pageIndexer: PageIndexer?, title: String?) {
        // The first link of the feature, if any, takes precedence over the given URL.
        val featureUrl = featureId?.let {
            TemplateAppCore.getCurrentStationFeatureById(it)
        }?.let { feature ->
            pageIndexer?.setPageAndNotifyListeners(
                PageIndexer.Page.WEB,
                feature
            )
            // An empty or null links list falls
            // back to the given URL.
            feature.links?.firstOrNull()?.url
        }
        this.webUrl = featureUrl ?: webUrl

        this.title = title

        // If neither URL exists, the web view is started with an empty string.
        webViewVm.initWithUrl(this.webUrl ?: "", this)

        withView {
            bindData(this@WebPage)
        }
    }

    override fun onAttached(webViewControls: WebViewControls) {
        super.onAttached(webViewControls)
    }

    override fun onLoadError() {
        super.onLoadError()
    }

    override fun onLoaded() {
        super.onLoaded()
    }

    override fun onLoading() {
        super.onLoading()
    }

    /**
     * Called before `init`, both values are null and the share sheet gets empty strings.
     */
    fun share() {
        withView {
            share(shareWebsite(title ?: "", webUrl ?: ""))
        }
    }

    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        if (url == null) {
            return false
        }
        if (url.startsWith("tel:")) {
            withView {
                // For example, "tel:+15551234" becomes "+15551234"; `replace` strips every "tel:"
                // occurrence, not just the prefix.
                call(PhoneIntentSender(url.replace("tel:", "")))
            }
            // Returning true stops the web view from loading the tel: URL itself.
            return true
        }
        return false
    }
}
