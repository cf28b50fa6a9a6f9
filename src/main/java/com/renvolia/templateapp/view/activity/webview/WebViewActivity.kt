/*
 * Hosts one web content screen. The navigation controller builds a single root fragment inside
 * R.id.lytContent, chosen by the EXTRA_TYPE ordinal and given the URL and title extras. onCreate
 * attaches this activity to the view model as its view, page index and play bar host. bindData and
 * initMediaRouter connect the layout binding and the cast button to the view model and Player.
 */
package com.renvolia.templateapp.view.activity.webview

import android.os.Bundle
import app.article.share.ArticleShareViewModel
import com.renvolia.framework.fragments.multiStackNavigationController
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.activityViewModels
import app.databinding2.PlayBarBindingBase as ActivityWebViewBinding
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.SharedPageIndexer
import app.mediarouter.getMediaRouteButtonDrawable as mediaRouterButtonDrawable
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import app.binding.ViewBindingDelegate
import app.web.fragments.WebDetailListener
import app.web.fragments.WebViewFragment
import com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM as MainViewModel

class WebViewActivity : WebViewActivityBase(),
    MainViewModel.WebViewView,
    WebDetailListener,
    PhoneAndTabletPlayBarVM.PlayBarHost {

    private val viewModel by activityViewModels<MainViewModel>()
    private val binding by ViewBindingDelegate<ActivityWebViewBinding>(R.layout.activity_web_view)

    override val multiStackNavigator by multiStackNavigationController(1, R.id.lytContent) {
        // The type extra is an ordinal. If extras exist but have no type key, getInt yields 0,
        // which is DEFAULT. If there are no extras, or the ordinal is outside the enum (such as
        // 5), fromInt gives null and the elvis falls back to DEFAULT.
        when (intent.extras?.getInt(EXTRA_TYPE)?.let { fromInt(it) } ?: WebViewType.DEFAULT) {
            WebViewType.DEFAULT -> WebViewFragment.newInstance(
                intent.extras?.getString(EXTRA_URL) ?: "",
                title = intent.extras?.getString(EXTRA_TITLE)
            )

            WebViewType.NEWS_ARTICLE -> ArticleShareViewModel.newInstance(
                intent.extras?.getString(EXTRA_URL) ?: "",
                title = intent.extras?.getString(EXTRA_TITLE)
            )
        }
    }
    override val pageIndexer: PageIndexer
        get() = SharedPageIndexer

    /**
     * Delegates to the WebViewView interface's own implementation, naming that supertype
     * explicitly.
     */
    override fun changeStation(stationId: String) = super<MainViewModel.WebViewView>.changeStation(stationId)

    override fun bindData(vm: MainViewModel) {
        binding.viewModel = vm
    }

    override fun initMediaRouter() {
        // The cast drawable is set before the button is handed to Player, and discovery starts
        // after registration. jumpDrawablesToCurrentState then shows the drawable's current state
        // without animating into it.
        binding.toolbarActions.mediaRouterButton.setRemoteIndicatorDrawable(
            mediaRouterButtonDrawable(this)
        )
        with(Player) {
            addMediaRouterButton(
                binding.toolbarActions.mediaRouterButton
            )
            startRemoteRouteDiscovery()
        }
        binding.toolbarActions.mediaRouterButton.jumpDrawablesToCurrentState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the base class asks to skip creation, the view model is neither given this view nor
        // initialised.
        if (shouldSkipCreate()) return

        // The view is attached before init, which also receives this activity as page index and
        // play bar host.
        viewModel.view = this
        viewModel.init(
            pageIndex = this,
            title = intent.extras?.getString(EXTRA_TITLE),
            playBarHostView = this
        )
    }

    /**
     * - [DEFAULT] Default web page
     */
    enum class WebViewType {
        DEFAULT,
        NEWS_ARTICLE,
    }

    companion object {

        /**
         * Extra [String] for selecting a web view link
         */
        const val EXTRA_URL = "url"

        /**
         * Extra [String] for selecting a web view title
         */
        const val EXTRA_TITLE = "title"

        /**
         * Extra [Int] for selecting a [WebViewType]
         */
        const val EXTRA_TYPE = "type"

        /**
         * Maps each ordinal to its entry, so adding or reordering entries changes which type an
         * EXTRA_TYPE integer selects. fromInt returns null for any unknown value.
         */
        private val typesByOrdinal = WebViewType.values().associateBy(WebViewType::ordinal)
        fun fromInt(type: Int) = typesByOrdinal[type]
    }
}
