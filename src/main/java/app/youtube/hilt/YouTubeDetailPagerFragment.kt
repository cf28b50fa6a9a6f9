/*
 * Hosts a pager of YouTube detail pages and feeds its view model a feature id, feed id and start
 * index. newInstance writes these three values into the fragment's arguments bundle through
 * ArgumentsDelegate, so the framework restores them when it recreates the fragment. onViewCreated
 * registers the fragment as the view model's view, then calls init with the values read back from
 * the bundle. Full-screen changes and the current-page check both act on the page the pager shows
 * at the time of the call.
 */
package app.youtube.hilt

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.renvolia.framework.utils.extensions.findCurrentFragment
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentYouTubeDetailPagerBinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.logging3.error
import app.resources4.LayoutIds
import app.binding.FragmentBindingDelegate
import app.youtube4.YouTubeDetailPagerViewModel
import app.youtube.DetailFragmentHost
import app.youtube.YouTubeDetailFragment

class YouTubeDetailPagerFragment :
    YouTubeHiltFragment(LayoutIds.fragment_you_tube_detail_pager),
    YouTubeDetailPagerViewModel.YouTubeDetailView,
    DetailFragmentHost
{

    // Returns true only for the page the pager currently shows, and false for any off-screen page.
    override fun isCurrentDetailFragment(fragment: YouTubeDetailFragment) : Boolean {
        return binding.pgrYouTubeDetail.findCurrentFragment(childFragmentManager) == fragment
    }

    // Stays null when the host context does not implement PageIndexerProvider.
    private var listener: PageIndexerProvider? = null

    // View model scoped to this fragment
    private val viewModel: YouTubeDetailPagerViewModel by aimViewModels()

    // View binding
    private val binding: FragmentYouTubeDetailPagerBinding by FragmentBindingDelegate()

    // Arguments
    private var featureId: String? by ArgumentsDelegate()
    // Like featureId, this is stored under its own property name, and reads as null until it has
    // been set.
    private var feedId: String? by ArgumentsDelegate()
    private var startIndex: Int? by ArgumentsDelegate()

    fun setFullScreen(fullScreen: Boolean) {
        val currentFragment = binding.pgrYouTubeDetail.findCurrentFragment(childFragmentManager)
        // Does nothing when no page is showing or when the page is not a YouTubeDetailFragment.
        if(currentFragment != null && currentFragment is YouTubeDetailFragment) {
            currentFragment.setFullScreen(fullScreen)
        }
    }

    // Lifecycle Fragment
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // The cast throws when the context lacks the interface; the catch logs an error so
            // that attaching still completes.
            listener = context as PageIndexerProvider
        } catch (exc: ClassCastException) {
            error(this, "${context.javaClass.simpleName} must implement ${PageIndexerProvider::class.java.simpleName}")
        }

    }

    // Lifecycle Fragment
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.setView(this)
        // Reads each argument from the bundle, so the values are the same after recreation.
        viewModel.init(featureId, feedId, startIndex)
        binding.setFragment(this)
    }

    override fun bindData(vm: YouTubeDetailPagerViewModel) {
        // The view model calls this through YouTubeDetailView to hand itself to the layout.
        binding.setViewModel(vm)
    }

    companion object {
        fun newInstance(
            featureId: String?,
            feedId: String?,
            startIndex: Int?
        ) : YouTubeDetailPagerFragment {
            return YouTubeDetailPagerFragment().also {
                it.featureId = featureId
                it.feedId = feedId
                it.startIndex = startIndex
            }
        }
    }

}

// Keeps the property in the fragment's arguments bundle under the property's name
private class ArgumentsDelegate<T> : ReadWriteProperty<Fragment, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (thisRef.arguments == null) {
            thisRef.arguments = Bundle()
        }
        // A missing key reads as null, so T must be nullable. The unchecked cast relies on the
        // stored value matching T.
        return thisRef.requireArguments().get(property.name) as T
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        if (thisRef.arguments == null) {
            thisRef.arguments = Bundle()
        }
        // putAll replaces any earlier entry under the same property name.
        thisRef.requireArguments().putAll(bundleOf(property.name to value))
    }
}
