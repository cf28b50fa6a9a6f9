/*
 * Shows a news feed whose feature and feed ids are kept in the fragment's argument bundle through
 * two property delegates. newInstance writes those ids, onAttach takes the page indexer host from
 * the hosting context, and onViewCreated passes the ids and that host's indexer to
 * NewsFeedViewModel.init. bindData, the NewsFeedView callback, wires the layout binding to a given
 * view model.
 */
package com.renvolia.templateapp.view.fragment.news.newsfeed

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentNewsFeedBinding
import com.renvolia.templateapp.model.search.SearchRepo
import app.inject.NewsFeedViewModel
import ui.newsfeed.PageIndexerProvider as PageIndexHost
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.logging3.Logger

class NewsFeedFragment : Fragment(Layout.fragment_news_feed), NewsFeedViewModel.NewsFeedView {

    companion object {
        /**
         * Both ids go into the arguments bundle rather than plain fields, so they are restored
         * when the framework re-creates the fragment; a null id is stored as a null entry.
         */
        fun newInstance(featureId: String?, feedId: String?) =
            NewsFeedFragment().apply {
                this.featureId = featureId
                this.feedId = feedId
            }
    }

    // region Argument Delegates

    private var featureId: String? by FeatureIdArgument(this)

    /**
     * Stores the value under the property name, here "featureId"; a missing bundle is created
     * first, so reading before any write returns null instead of throwing.
     */
    class FeatureIdArgument(private val fragment: Fragment) : ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (fragment.arguments == null) fragment.arguments = bundleOf()
            return fragment.requireArguments()[property.name] as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) fragment.arguments = bundleOf()
            // putAll with a one-entry bundle replaces any earlier value under the same key.
            fragment.requireArguments().putAll(bundleOf((property.name to value)))
        }
    }

    private var feedId: String? by FeedIdArgument(this)

    /**
     * Same logic as FeatureIdArgument, keyed by "feedId".
     */
    class FeedIdArgument(private val fragment: Fragment) : ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (fragment.arguments == null) fragment.arguments = bundleOf()
            return fragment.requireArguments()[property.name] as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) fragment.arguments = bundleOf()
            fragment.requireArguments().putAll(bundleOf((property.name to value)))
        }
    }

    // endregion Argument Delegates

    // region Listener

    private var listener: PageIndexHost? = null

    // endregion Listener

    private val binding by FragmentBindingDelegate<FragmentNewsFeedBinding>()

    private val viewModel by aimViewModels<NewsFeedViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the context does not implement the host, the cast throws, the error is only logged
        // and listener stays null, so init gets a null page indexer.
        try {
            listener = context as PageIndexHost
        } catch (e: ClassCastException) {
            Logger.e(this, "${context::class.java.simpleName} must implement ${PageIndexHost::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view is assigned before init so the view model already holds this fragment while
        // init runs.
        viewModel.view = this
        viewModel.init(featureId, feedId, listener?.pageIndexer)
    }

    // region NewsFeedView

    override fun bindData(vm: NewsFeedViewModel) {
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
        // The control is disabled only when the see-all search feature is RSS.
        binding.sTROnDemand.isEnabled = SearchRepo.seeAllFeature != SearchRepo.SearchFeature.RSS
    }

    // endregion NewsFeedView
}
