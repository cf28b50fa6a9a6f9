/*
 * Hosts the detail screen for one YouTube item and acts as its view model's view. The three ids
 * are stored in the fragment arguments through property delegates, so the values set by
 * newInstance are still there after the fragment is recreated. When the view is created, the
 * fragment registers itself with the view model, then passes it the ids, the host's page indexer
 * and an API key string read from resources. Orientation and full-screen callbacks from the view
 * model go to the host captured in onAttach, and the current-fragment check asks the parent
 * fragment. Analytics events get the video title from the view model.
 */
package com.renvolia.templateapp.view.fragment.youtube.youtubedetail

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AnalyticsEventEnricher as AnalyticsEventSource
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import app.resources4.StringResourceIds as TemplateStringIds
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.core.analytics.AnalyticsMarker
import app.databinding2.FragmentYouTubeDetailBinding
import app.youtube.detail.YouTubeDetailViewModel
import app.youtube.YouTubeDetailListener as YouTubeDetailHost
import com.renvolia.templateapp.view.fragment.youtube.youtubedetail.YouTubeDetailListener as YouTubeDetailParent
import app.youtube.detail.YouTubeDetailViewModel.YouTubeDetailView
import app.logging3.Logger
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class YouTubeDetailFragment : Fragment(Layout.fragment_you_tube_detail), YouTubeDetailView, AnalyticsEventSource, AnalyticsMarker {

    companion object {
        /**
         * Each assignment runs through a delegate's setValue, so the ids land in the arguments
         * bundle under the keys "featureId", "feedId" and "id", the property names.
         */
        fun newInstance(featureId: String?, feedId: String?, id: String?) =
            YouTubeDetailFragment().apply {
                this.featureId = featureId
                this.feedId = feedId
                this.id = id
            }
    }

    // Delegates keep their value in the fragment arguments, keyed by the property name.
    private class FeatureIdDelegate(private val fragment: Fragment) : ReadWriteProperty<Fragment, String?> {
        /**
         * An empty Bundle is attached first so that requireArguments cannot throw; a key that was
         * never set then reads back as null.
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            // A value stored under this key that is not a String makes the cast throw
            // ClassCastException.
            return fragment.requireArguments()[property.name] as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            // Merging a one-entry bundle replaces only this key; a null value is stored as a null
            // entry and reads back as null.
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    /**
     * Works the same way as FeatureIdDelegate, but backs feedId.
     */
    private class FeedIdDelegate(private val fragment: Fragment) : ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            return fragment.requireArguments()[property.name] as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    /**
     * Works the same way as FeatureIdDelegate, but backs id, so its bundle key is "id".
     */
    private class ItemIdDelegate(private val fragment: Fragment) : ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            return fragment.requireArguments()[property.name] as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    /**
     * Stays null if the attaching context is not a YouTubeDetailHost. Every listener?. call below then
     * does nothing, and init receives a null page indexer.
     */
    private var listener: YouTubeDetailHost? = null

    private val viewModel: YouTubeDetailViewModel by aimViewModels()
    private val binding: FragmentYouTubeDetailBinding by FragmentBindingDelegate()

    private var featureId: String? by FeatureIdDelegate(this)
    private var feedId: String? by FeedIdDelegate(this)
    private var id: String? by ItemIdDelegate(this)

    // -----------------------------------------------------------------------------------------
    // View model
    // -----------------------------------------------------------------------------------------

    override fun bindData(vm: YouTubeDetailViewModel) {
        // Gives the generated binding the view model, so the layout's expressions read their
        // values from it.
        binding.viewModel = vm
    }

    // -----------------------------------------------------------------------------------------
    // Lifecycle
    // -----------------------------------------------------------------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is registered as the view before init runs, so the view model already has
        // its view during init.
        viewModel.setView(this)
        // If no host was captured in onAttach, the page indexer argument is null.
        viewModel.init(featureId, feedId, id, listener?.pageIndexer, resources.getString(TemplateStringIds.you_tube_api_key))
        // Passes the child fragment manager to the binding, which the layout can then use.
        binding.fm = childFragmentManager
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume are passed straight on to the view model, after the framework's own
        // handling.
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    // -----------------------------------------------------------------------------------------
    // Activity attach (to get call backs)
    // -----------------------------------------------------------------------------------------

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the context does not implement the host interface, the cast throws, the error is
            // logged and listener stays null.
            listener = context as YouTubeDetailHost
        } catch (e: ClassCastException) {
            Logger.e(this, "${context.javaClass.simpleName} must implement ${YouTubeDetailHost::class.java.simpleName}")
        }
    }

    // -----------------------------------------------------------------------------------------
    // Orientation
    // -----------------------------------------------------------------------------------------

    fun setFullScreen(fullScreen: Boolean) = viewModel.setFullScreen(fullScreen)

    /**
     * Reads the orientation of the current configuration, so the answer follows each rotation.
     */
    override fun isLandscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    override fun setOrientationLandscape() {
        // Orientation requests are only passed on to the host; with no host they do nothing.
        listener?.setOrientationLandscape()
    }

    override fun setOrientationPortrait() {
        listener?.setOrientationPortrait()
    }

    override fun onFullScreen(fullscreen: Boolean) {
        // The full-screen state reported by the view model is passed on to the host, if one is
        // attached.
        listener?.onFullScreen(fullscreen)
    }

    // -----------------------------------------------------------------------------------------
    // Fragment states
    // -----------------------------------------------------------------------------------------

    override fun isCurrentFragment(): Boolean = (parentFragment as? YouTubeDetailParent)?.isCurrentDetailFragment(this) ?: false

    // -----------------------------------------------------------------------------------------
    // Analytics event source
    // -----------------------------------------------------------------------------------------

    override fun addValuesForEvent(event: AIMAnalyticEvent) {
        // Writes the title under the YouTube title placeholder and replaces any value the event
        // already held for that key.
        event.values[AIMAnalyticEvent.PlaceHolder.YOUTUBE_VIDEO_TITLE] = viewModel.getTitle()
    }
}
