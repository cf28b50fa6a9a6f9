/*
 * Shows a YouTube video detail screen as a fragment that passes calls between its view model and
 * the host context. newInstance stores three ids, and onViewCreated hands them to the view model's
 * init together with the listener's page indexer and an API key string. It then gives the child
 * fragment manager to the binding. Full-screen and orientation calls go on to the listener
 * captured in onAttach, pause and resume go to the view model, and analytics events get the video
 * title added.
 */
package app.youtube

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import app.databinding2.YouTubeDetailBinding
import app.logging3.error
import app.resources4.LayoutIds
import app.resources4.StringResourceIds
import app.schedule2.bundle as argument
import app.youtube.detail.YouTubeDetailViewModel
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AnalyticsEventEnricher
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.core.analytics.AnalyticsMarker

class YouTubeDetailFragment : YouTubeDetailFragmentBase(
    LayoutIds.fragment_you_tube_detail
), YouTubeDetailViewModel.YouTubeDetailView,
    AnalyticsEventEnricher,
    AnalyticsMarker {

    companion object {
        /**
         * The ids go through the argument-backed properties, so they stay with the fragment's
         * arguments when the system recreates it.
         */
        fun newInstance(featureId: String?, feedId: String?, id: String?): YouTubeDetailFragment {
            val fragment = YouTubeDetailFragment()
            fragment.featureId = featureId
            fragment.feedId = feedId
            fragment.id = id
            return fragment
        }
    }

    /**
     * Stays null when the context doesn't implement YouTubeDetailListener, and each forward
     * through it then does nothing.
     */
    private var listener: YouTubeDetailListener? = null

    private val viewModel: YouTubeDetailViewModel by aimViewModels()

    // Binding delegate
    private val binding: YouTubeDetailBinding by FragmentBindingDelegate()

    // Stored in the fragment arguments under the property name
    private var featureId: String? by argument()
    private var feedId: String? by argument()
    private var id: String? by argument()

    /**
     * True only when the parent is a DetailFragmentHost that reports this fragment as current; a
     * null or other parent gives false.
     */
    override fun isCurrentFragment() = parentFragment.let {
        if (it is DetailFragmentHost) {
            it.isCurrentDetailFragment(this)
        } else false
    }

    override fun onFullScreen(fullScreen: Boolean) {
        listener?.onFullScreen(fullScreen)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast is only logged, not rethrown, so listener stays null.
            listener = context as YouTubeDetailListener
        } catch (e: ClassCastException) {
            error(this, "${context.javaClass.simpleName} must implement ${YouTubeDetailListener::class.java.simpleName}")
        }
    }

    /**
     * The elvis operator keeps the result Unit when no listener is attached.
     */
    override fun setOrientationPortrait() = listener?.setOrientationPortrait() ?: Unit

    override fun setOrientationLandscape() = listener?.setOrientationLandscape() ?: Unit

    override fun addValuesForEvent(event: AIMAnalyticEvent) {
        event.values.put(AIMAnalyticEvent.PlaceHolder.YOUTUBE_VIDEO_TITLE, viewModel.getTitle())
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun isLandscape() =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is assigned before init, so it is already set for anything init does.
        viewModel.view = this

        viewModel.init(
            featureId = featureId,
            feedId = feedId,
            id = id,
            pageIndexer = listener?.pageIndexer,
            apiKey = resources.getString(StringResourceIds.you_tube_api_key)
        )
        binding.fm = childFragmentManager
    }

    override fun bindData(vm: YouTubeDetailViewModel) {
        binding.viewModel = vm
    }

    fun setFullScreen(fullScreen: Boolean) {
        viewModel.setFullScreen(fullScreen)
    }
}
