/*
 * Shows a web page through the WebPage view model: URL, feature id and title live in the fragment
 * arguments, go to init once the view exists, and share or call requests are forwarded to the
 * hosting Context acting as listener.
 */
package com.renvolia.templateapp.view.fragment.webview

import app.share.PhoneIntentSender as PhoneNumber
import app.share.ShareSheet as ShareTask
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentWebViewBinding
import app.web2.WebPage
import androidx.fragment.app.Fragment
import app.web.fragments.WebDetailListener as WebViewListener
import app.web2.WebPage.WebPageView as WebViewView
import app.logging3.Logger

open class WebViewFragment : Fragment(Layout.fragment_web_view), WebViewView {

    companion object {
        /**
         * Assigning the properties writes straight into arguments through the delegates, so no
         * separate Bundle needs building.
         */
        fun newInstance(url: String? = null, featureId: String? = null, title: String? = null) =
            WebViewFragment().apply {
                this.url = url
                this.featureId = featureId
                this.title = title
            }
    }

    var url: String? by UrlArgumentDelegate(this)
    var featureId: String? by FeatureIdArgumentDelegate(this)
    var title: String? by TitleArgumentDelegate(this)

    private var listener: WebViewListener? = null

    private val viewModel by aimViewModels<WebPage>()

    private val binding by FragmentBindingDelegate<FragmentWebViewBinding>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the Context is not a WebViewListener only an error is logged; listener stays null,
        // init gets a null pageIndexer, and share and call do nothing.
        try {
            listener = context as WebViewListener
        } catch (e: ClassCastException) {
            Logger.e(this, "${context::class.java.simpleName} must implement ${WebViewListener::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setView comes before init so any callback made during init finds the view.
        viewModel.setView(this)
        viewModel.init(url, featureId, listener?.pageIndexer, title)
    }

    override fun share(shareWebsite: ShareTask) {
        listener?.share(shareWebsite)
    }

    override fun call(telephone: PhoneNumber) {
        listener?.call(telephone)
    }

    override fun bindData(vm: WebPage) {
        binding.viewModel = vm
    }

}
