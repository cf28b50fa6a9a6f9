/*
 * Shows the detail page for one news item and acts as the view for NewsDetailPresenter. The three
 * identifiers are kept in the fragment's arguments and passed, with screen width, the host's page
 * indexer and a string resource, to the presenter in onViewCreated. The presenter then drives the
 * screen through the NewsDetailView callbacks, and most of them are forwarded to the host
 * activity's NewsDetailListener. Resume and pause are relayed to the presenter. The fragment also
 * adds the article title to analytics events and asks its parent whether it is the current detail
 * page.
 */
package com.renvolia.templateapp.view.fragment.news.newsdetail

import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AnalyticsEventEnricher as AnalyticsEventSource
import app.binding.FragmentBindingDelegate
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.core.analytics.AnalyticsMarker
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import app.databinding2.NewsDetailBinding as FragmentNewsDetailBinding
import app.newsdetail.NewsDetailPresenter
import newsdetail2.NewsDetailListener
import app.newsdetail.NewsDetailPresenter.NewsDetailView
import display.DisplayUtils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.logging3.Logger
import app.share.PhoneIntentSender as PhoneNumber
import app.share.ShareSheet as ShareTask

class NewsDetailFragment :
    Fragment(R.layout.fragment_news_detail),
    NewsDetailView,
    AnalyticsMarker,
    AnalyticsEventSource {

    /**
     * Set once in onAttach. Every listener call below uses a safe call, so nothing happens while
     * this is null.
     */
    private var listener: NewsDetailListener? = null

    companion object {
        /**
         * Each value is written through its argument delegate into the arguments Bundle, so the
         * identifiers stay with the fragment rather than in plain fields.
         */
        fun newInstance(
            featureId: String?,
            feedId: String?,
            id: String?
        ) = NewsDetailFragment().also {
            it.featureId = featureId
            it.feedId = feedId
            it.id = id
        }
    }

    private val viewModel: NewsDetailPresenter by aimViewModels()

    private val bindingDelegate = FragmentBindingDelegate<FragmentNewsDetailBinding>()
    private val binding: FragmentNewsDetailBinding by bindingDelegate

    // Argument delegates store each value in the fragment's arguments under the property name.
    class IdArgumentDelegate(private val fragment: Fragment) :
        ReadWriteProperty<Fragment?, String?> {
        /**
         * Creates an empty Bundle first so requireArguments cannot throw. A key that was never set
         * reads as null, and a stored non-String value would fail the cast.
         */
        override operator fun getValue(thisRef: Fragment?, property: KProperty<*>): String? {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            return fragment.requireArguments().get(property.name) as String?
        }

        override operator fun setValue(thisRef: Fragment?, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            // Putting a null value keeps the key with a null entry, so a later get also returns
            // null.
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    /**
     * Works the same way as IdArgumentDelegate: the key comes from the property name, not from the
     * delegate class.
     */
    class FeatureIdArgumentDelegate(private val fragment: Fragment) :
        ReadWriteProperty<Fragment?, String?> {
        override operator fun getValue(thisRef: Fragment?, property: KProperty<*>): String? {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            return fragment.requireArguments().get(property.name) as String?
        }

        override operator fun setValue(thisRef: Fragment?, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    /**
     * Stored under the key "featureId".
     */
    private var featureId: String? by FeatureIdArgumentDelegate(this)

    class FeedIdArgumentDelegate(private val fragment: Fragment) :
        ReadWriteProperty<Fragment?, String?> {
        override operator fun getValue(thisRef: Fragment?, property: KProperty<*>): String? {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            return fragment.requireArguments().get(property.name) as String?
        }

        override operator fun setValue(thisRef: Fragment?, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    /**
     * Stored under the key "feedId".
     */
    private var feedId: String? by FeedIdArgumentDelegate(this)

    /**
     * Stored under the key "id".
     */
    private var id: String? by IdArgumentDelegate(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement NewsDetailListener; otherwise the error is only logged,
        // listener stays null and every forwarded call below becomes a no-op.
        try {
            listener = context as NewsDetailListener
        } catch (e: ClassCastException) {
            Logger.e(this, "${context::class.java.simpleName} must implement ${NewsDetailListener::class.java.simpleName}")
        }
    }

    /**
     * Gives the layout's binding expressions the presenter, this fragment and the child fragment
     * manager.
     */
    override fun bindData(vm: NewsDetailPresenter) {
        binding.viewModel = vm
        binding.fragment = this
        binding.fm = childFragmentManager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registers this fragment as the presenter's view before init runs, so any view callback
        // made during init has a target.
        viewModel.setView(this)
        // Width is -1 when the fragment has no activity, and the page indexer is null when no
        // listener was attached.
        viewModel.init(
            featureId,
            feedId,
            id,
            activity?.let { DisplayUtils.getDisplayWidthDp(it) } ?: -1,
            listener?.pageIndexer,
            resources.getString(R.string.you_tube_api_key)
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    /**
     * Read from the current configuration on each call, so it reflects the orientation after a
     * rotation.
     */
    override fun isLandscape(): Boolean =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * From here on, presenter requests that need the host are passed straight to the listener.
     */
    override fun call(telephone: PhoneNumber) {
        listener?.call(telephone)
    }

    override fun displayBottomActionSheet(
        metadata: ActionSheetMetadata,
        actions: List<ActionSheetAction>
    ) {
        listener?.displayBottomActionSheet(metadata, actions)
    }

    override fun onFullScreen(fullscreen: Boolean) {
        listener?.onFullScreen(fullscreen)
    }

    /**
     * Inbound direction: the host sets full-screen state on the presenter, while onFullScreen
     * carries the presenter's change out to the host.
     */
    fun setFullScreen(fullScreen: Boolean) {
        viewModel.setFullScreen(fullScreen)
    }

    override fun setOrientationLandscape() {
        listener?.setOrientationLandscape()
    }

    override fun setOrientationPortrait() {
        listener?.setOrientationPortrait()
    }

    override fun share(shareTask: ShareTask) {
        listener?.share(shareTask)
    }

    override fun showInExternalBrowser(url: String) {
        listener?.showInExternalBrowser(url)
    }

    override fun showWebViewPage(
        webUrl: String,
        title: String?
    ) {
        listener?.showWebViewPage(webUrl, title)
    }

    override fun addValuesForEvent(event: AIMAnalyticEvent) {
        // Uses an empty string when the presenter has no news item yet, so the placeholder is
        // always set.
        event.values[AnalyticsRepo.TemplateAppPlaceHolderType.ARTICLE_TITLE] = viewModel.newsItem?.title ?: ""
    }

    /**
     * Returns false for a null parent or one that is not a NewsDetailParent, so a detail fragment
     * outside such a parent never counts as current.
     */
    override fun isCurrentFragment(): Boolean =
        when (val p = parentFragment) {
            is NewsDetailParent -> (p.isCurrentDetailFragment(this))
            else -> false
        }
}
