/*
 * Hosts a pager of news detail pages and passes its launch arguments to a shared view model.
 * newInstance writes the feature id, feed id and start index into the fragment's arguments bundle
 * through property delegates. onViewCreated registers this fragment as the view model's view, then
 * calls init with those values, so the view must be set before init runs. The view model calls
 * bindData to attach itself to the layout binding. Full-screen changes and current-page checks
 * both go through the pager's current child fragment.
 */
package com.renvolia.templateapp.view.fragment.news.newsdetail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentBindingDelegate
import com.renvolia.framework.utils.extensions.findCurrentFragment
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentNewsDetailPagerBinding
import app.newsdetail.NewsDetailViewModel
import newsdetail2.PageIndexerHost as PageIndex
import app.logging3.Logger
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NewsDetailPagerFragment : Fragment(Layout.fragment_news_detail_pager),
    NewsDetailParent,
    NewsDetailViewModel.NewsDetailView {

    companion object {
        /**
         * Each assignment inside apply goes through a delegate that writes into the arguments
         * bundle, so null values are also stored as entries under their property names.
         */
        fun newInstance(featureId: String?, feedId: String?, startIndex: Int?) =
            NewsDetailPagerFragment().apply {
                this.featureId = featureId
                this.feedId = feedId
                this.startIndex = startIndex
            }
    }

    /**
     * Stays null if the host context does not implement PageIndex.
     */
    private var listener: PageIndex? = null
    private val viewModel: NewsDetailViewModel by aimViewModels()
    private val bindingDelegate = FragmentBindingDelegate<FragmentNewsDetailPagerBinding>()
    private val binding: FragmentNewsDetailPagerBinding by bindingDelegate

    // Stored in the fragment's arguments bundle under the property name
    private var featureId: String? by FeatureIdArgument(this)
    private var feedId: String? by FeedIdArgument(this)
    private var startIndex: Int? by StartIndexArgument(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A failed cast is only logged, not rethrown, so attaching still succeeds and listener
        // stays null.
        try {
            listener = context as PageIndex
        } catch (_: ClassCastException) {
            Logger.e(this,"${context.javaClass.simpleName} must implement ${PageIndex::class.java.simpleName}")
        }
    }

    // region Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set View on ViewModel
        viewModel.setView(this)

        // Init ViewModel
        viewModel.init(featureId, feedId, startIndex)

        // Set Fragment on binding
        binding.fragment = this
    }

    // endregion Lifecycle

    // Forwards the full screen state to the currently visible detail page
    fun setFullScreen(fullScreen: Boolean) {
        // If no current fragment is found, or it is not a NewsDetailFragment, the call does
        // nothing.
        binding.pgrNewsDetail.findCurrentFragment(childFragmentManager)
            ?.let { if (it is NewsDetailFragment) it.setFullScreen(fullScreen) }
    }

    // region NewsDetailParent

    override fun isCurrentDetailFragment(fragment: NewsDetailFragment): Boolean =
        binding.pgrNewsDetail.findCurrentFragment(childFragmentManager) == fragment

    // endregion NewsDetailParent

    // region NewsDetailView

    override fun bindData(vm: NewsDetailViewModel) {
        // Gives the layout binding the view model instance that the view model passes in.
        binding.viewModel = vm
    }

    // endregion NewsDetailView

    private class StartIndexArgument(private val fragment: Fragment) : ReadWriteProperty<Any?, Int?> {
        /**
         * Creates an empty arguments bundle first, so reading before any write returns null rather
         * than failing in requireArguments.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int? {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            // The key is the property name, for example "startIndex", and a missing key gives
            // null.
            return fragment.requireArguments().get(property.name) as Int?
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int?) {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            // Merging a one-entry bundle adds the key or replaces its earlier value, and leaves
            // other arguments untouched.
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    /**
     * Follows the same pattern as StartIndexArgument, but the value is read back as a String?.
     */
    private class FeedIdArgument(private val fragment: Fragment) : ReadWriteProperty<Any?, String?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            return fragment.requireArguments().get(property.name) as String?
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    /**
     * Identical to FeedIdArgument, and the property name keeps its value separate in the shared
     * arguments bundle.
     */
    private class FeatureIdArgument(private val fragment: Fragment) : ReadWriteProperty<Any?, String?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            return fragment.requireArguments().get(property.name) as String?
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) fragment.arguments = Bundle()
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }
}
