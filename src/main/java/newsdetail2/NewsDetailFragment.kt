/*
 * Shows one news item's detail. It hands lifecycle events to a NewsDetailPresenter and passes the
 * presenter's UI requests on to the hosting activity, held as a NewsDetailListener. The three ids
 * are stored through newInstance before the fragment is attached. onAttach then captures the
 * listener. onViewCreated registers this fragment as the presenter's view and starts it with the
 * ids, the screen width and the listener's page indexer.
 */
package newsdetail2

import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AnalyticsEventEnricher
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.core.analytics.AnalyticsMarker
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import app.databinding2.NewsDetailBinding
import display.DisplayUtils.getDisplayWidthDp
import app.schedule2.bundle as Argument
import app.binding.FragmentBindingDelegate
import app.logging3.error
import app.newsdetail.NewsDetailPresenter
import app.newsdetail.NewsDetailPresenter.NewsDetailView
import app.resources4.LayoutIds
import app.resources4.StringResourceIds
import app.share.PhoneIntentSender
import app.share.ShareSheet

class NewsDetailFragment :
    NewsDetailHiltFragment(LayoutIds.fragment_news_detail),
    NewsDetailView,
    AnalyticsMarker,
    AnalyticsEventEnricher {

    companion object {
        /**
         * Any id may be null and is passed to the presenter unchanged. The values are set through
         * the argument delegates, so they must be assigned here, before the fragment is added.
         */
        fun newInstance(featureId: String?, feedId: String?, id: String?): NewsDetailFragment {
            val f = NewsDetailFragment()
            f.featureId = featureId
            f.feedId = feedId
            f.id = id
            return f
        }
    }

    // =================================================
    // Analytic override methods
    // =================================================

    override fun addValuesForEvent(event: AIMAnalyticEvent) {
        // A missing item or a missing title adds an empty string instead of null.
        event.values[AnalyticsRepo.TemplateAppPlaceHolderType.ARTICLE_TITLE] = viewModel.newsItem?.title ?: ""
    }

    // =================================================
    // Listener implementation
    // =================================================

    override fun isCurrentFragment(): Boolean {
        // Only a parent that is a NewsDetailHost can mark this page as current. A fragment placed
        // directly in an activity, or under any other parent, always reports false.
        return when (val p = parentFragment) {
            is NewsDetailHost -> p.isCurrentDetailFragment(this)
            else -> false
        }
    }

    fun setFullScreen(fullScreen: Boolean) { viewModel.setFullScreen(fullScreen) }

    /**
     * These forwarding calls do nothing while listener is null, that is, before onAttach or when
     * the context is not a NewsDetailListener.
     */
    override fun setOrientationLandscape() { listener?.setOrientationLandscape() }
    override fun setOrientationPortrait() { listener?.setOrientationPortrait() }

    override fun showWebViewPage(webUrl: String, title: String?) { listener?.showWebViewPage(webUrl, title)}
    override fun showInExternalBrowser(url: String) { listener?.showInExternalBrowser(url)}

    // =================================================
    // UI Events listener implementation
    // =================================================

    override fun call(telephone: PhoneIntentSender) { listener?.call(telephone) }

    override fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>) {
        listener?.displayBottomActionSheet(metadata, actions)
    }

    /**
     * Reads the current configuration on every call, so it follows rotation without caching.
     */
    override fun isLandscape(): Boolean { return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE }
    override fun onFullScreen(fullscreen: Boolean) { listener?.onFullScreen(fullscreen) }
    override fun share(shareTask: ShareSheet) { listener?.share(shareTask) }

    /**
     * Set only in onAttach. It stays null if the context fails the cast.
     */
    private var listener: NewsDetailListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as NewsDetailListener
        } catch (e: ClassCastException) {
            // The cast failure is logged, not rethrown, so the fragment keeps running with a null
            // listener.
            error("${context.javaClass.simpleName} must implement ${NewsDetailListener::class.java.simpleName}")
        }
    }

    // =================================================
    // Lifecycle
    // =================================================

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view is registered before init so the presenter can call back into this fragment
        // during initialisation.
        viewModel.setView(this)

        // Falls back to -1 when no activity is available to measure the display.
        val width = activity?.let { getDisplayWidthDp(it) } ?: -1
        // pageIndexer is passed as null when there is no listener.
        viewModel.init(featureId, feedId, id, width, listener?.pageIndexer, resources.getString(StringResourceIds.you_tube_api_key))
    }

    // =================================================
    // ViewModel
    // =================================================

    private val viewModel: NewsDetailPresenter by aimViewModels()

    private val binding: NewsDetailBinding by FragmentBindingDelegate()

    override fun bindData(vm: NewsDetailPresenter) {
        // The layout gets the presenter, this fragment and the child fragment manager, so any
        // fragments it creates are nested under this one.
        binding.viewModel = vm
        binding.fragment = this
        binding.fm = childFragmentManager
    }

    // Stored in the fragment arguments under the property name
    private var featureId by Argument<String?>()
    private var feedId by Argument<String?>()
    private var id by Argument<String?>()
}
