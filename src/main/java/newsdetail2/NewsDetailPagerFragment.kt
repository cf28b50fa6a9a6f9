/*
 * Shows news detail pages in a pager and passes calls on to the view model and the current page.
 * The factory stores the feature id, feed id and start index in the fragment arguments through the
 * bundle delegate, so they survive recreation. onViewCreated reads them back to start the view
 * model. On attach the host context is cast to PageIndexerHost. Fullscreen changes and
 * current-page checks go to whichever page the pager shows.
 */
package newsdetail2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.renvolia.framework.utils.extensions.findCurrentFragment
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentNewsDetailPagerBinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.logging3.error
import app.newsdetail.NewsDetailViewModel
import app.resources4.LayoutIds
import app.binding.FragmentBindingDelegate

class NewsDetailPagerFragment : NewsDetailPagerHiltFragment(LayoutIds.fragment_news_detail_pager), NewsDetailHost,
    NewsDetailViewModel.NewsDetailView {

    companion object {
        fun newInstance(
            featureId: String?,
            feedId: String?,
            startIndex: Int?,
        ): NewsDetailPagerFragment =
            NewsDetailPagerFragment().apply {
                // Each assignment goes through the bundle delegate, which creates the arguments
                // Bundle if absent and stores a null value under the property's key.
                this.featureId = featureId
                this.feedId = feedId
                this.startIndex = startIndex
            }
    }

    /**
     * True only when the given fragment is the pager's current page, as found through the child
     * fragment manager.
     */
    override fun isCurrentDetailFragment(fragment: NewsDetailFragment): Boolean =
        binding.pgrNewsDetail.findCurrentFragment(childFragmentManager) == fragment

    private val binding: FragmentNewsDetailPagerBinding by FragmentBindingDelegate()
    override fun bindData(vm: NewsDetailViewModel) {
        binding.viewModel = vm
    }

    private var listener: PageIndexerHost? = null

    private var featureId: String? by bundle()
    private var feedId: String? by bundle()
    private var startIndex: Int? by bundle()

    private val viewModel: NewsDetailViewModel by aimViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the context is not a PageIndexerHost, the cast fails, the error is logged and
        // listener stays null.
        try {
            listener = context as PageIndexerHost
        } catch (e: ClassCastException) {
            error("${context::class.java.simpleName} must implement ${PageIndexerHost::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment is set as the view before init reads the stored arguments.
        viewModel.setView(this)
        viewModel.init(featureId, feedId, startIndex)

        binding.fragment = this
    }

    fun setFullScreen(fullScreen: Boolean) {
        val page = binding.pgrNewsDetail.findCurrentFragment(childFragmentManager)
        // Pages of other types, or no current page, are left unchanged.
        if (page is NewsDetailFragment) {
            page.setFullScreen(fullScreen)
        }
    }
}

// Keeps the property in the fragment's arguments, keyed by the property's name.
private inline fun <reified T> Fragment.bundle(): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            if (arguments == null) {
                arguments = Bundle()
            }
            // A key that was never set reads as null. Renaming a property changes its key, so
            // arguments stored under the old name stop matching.
            return requireArguments().get(property.name) as T
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            if (arguments == null) {
                arguments = Bundle()
            }
            requireArguments().putAll(bundleOf(property.name to value))
        }
    }
