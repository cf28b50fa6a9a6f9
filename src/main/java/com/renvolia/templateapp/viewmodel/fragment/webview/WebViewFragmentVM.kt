/*
 * Works out which URL to show and hands it to a child web-view ViewModel, registering itself as
 * that ViewModel's load listener, then binds the view. When the feature id resolves, the feature's
 * first link replaces the passed URL, and the web page is reported to the indexer. The stored
 * title and URL feed the share action. URLs starting with tel: become call requests to the view
 * instead of being loaded.
 */
package com.renvolia.templateapp.viewmodel.fragment.webview

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import webview.WebViewViewModel as WebViewVM
import webview.WebViewViewModel.WebViewCallback as WebViewListener
import androidx.lifecycle.ViewModel
import app.binding.adapters.WebViewControls as ViewAttachment
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.shareWebsite
import app.share.PhoneIntentSender as PhoneNumber
import app.share.ShareSheet as ShareTask

class WebViewFragmentVM :
    BaseViewModel<WebViewFragmentVM.WebViewView>(),
    WebViewListener {

    // properties
    val webViewVM: WebViewVM by ChildAIMViewModelLazy(this, WebViewVM::class)
    private var url: String? = null
    private var title: String? = null

    lateinit var style: Styles.Style
    lateinit var primaryColor: ThemeColor

    fun init(webUrl: String?, featureId: String?, pageIndexer: PageIndexer?, title: String?) {
        // loading the correct URL
        var url = webUrl
        // Example: webUrl "a" with a feature whose first link url is "b" loads "b". If the feature
        // is missing, has no links, or its first link has no url, "a" is kept. The indexer is
        // notified only when the feature resolves.
        featureId?.let { id ->
            val feature = TemplateAppCore.getCurrentStationFeatureById(id)
            val newUrl: String? = feature?.let {
                pageIndexer?.setPageAndNotifyListeners(
                    PageIndexer.Page.WEB,
                    it
                )
                it.links?.firstOrNull()?.url
            }

            newUrl?.let {
                url = it
            }
        }

        // calling init
        this.url = url
        this.title = title
        // A null URL becomes an empty string. Passing this registers the ViewModel as the
        // callback, so load events and URL override checks come back here.
        webViewVM.initWithUrl(this.url ?: "", this)

        // bind data
        getView()?.bindData(this)
    }

    /**
     * These overrides only forward to the WebViewCallback defaults; the qualified super call
     * selects the interface implementation.
     */
    override fun onAttached(attachment: ViewAttachment) {
        super<WebViewListener>.onAttached(attachment)
    }

    fun share() {
        // A missing title or URL is shared as an empty string.
        getView()?.share(shareWebsite(title ?: "", url ?: ""))
    }

    override fun onLoadError() {
        super<WebViewListener>.onLoadError()
    }

    override fun onLoaded() {
        super<WebViewListener>.onLoaded()
    }

    override fun onLoading() {
        super<WebViewListener>.onLoading()
    }

    /**
     * Example: "tel:123" sends PhoneNumber("123") to the view and returns true, so the page does
     * not load it. Null and all other URLs return false. Every "tel:" occurrence is removed, not
     * only the prefix.
     */
    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        // telephone links are handed to the view as a call
        url?.let { u ->
            if (u.startsWith("tel:")) {
                getView()?.call(PhoneNumber(u.replace("tel:", "")))
                return true
            }
        } ?: return false

        return false
    }

    interface WebViewView : BaseViewModel.BaseViewI<WebViewFragmentVM> {
        override fun bindData(viewModel: WebViewFragmentVM)
        fun share(shareTask: ShareTask)
        fun call(telephone: PhoneNumber)
    }
}
