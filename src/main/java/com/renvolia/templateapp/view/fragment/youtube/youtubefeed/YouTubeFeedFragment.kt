/*
 * Shows a YouTube feed whose feature and feed ids are stored in the fragment's arguments. onAttach
 * takes the page indexer from the host context. onViewCreated registers this fragment as the view
 * model's view and passes it the ids and the indexer. The bindData callback binds the view model
 * to the layout and enables or disables the on-demand control.
 */
package com.renvolia.templateapp.view.fragment.youtube.youtubefeed

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.model.search.SearchRepo
import ui.youtubefeed.PageIndexerProvider
import androidx.fragment.app.Fragment
import app.styles.di.YouTubeFeedViewModel
import app.databinding2.FragmentYouTubeFeedBinding
import app.logging3.Logger

class YouTubeFeedFragment : Fragment(Layout.fragment_you_tube_feed), YouTubeFeedViewModel.YouTubeFeedView {

    companion object {
        /**
         * Both ids are written into the arguments through the delegates before the fragment is
         * attached.
         */
        fun newInstance(featureId: String?, feedId: String?) = YouTubeFeedFragment().also {
            it.featureId = featureId
            it.feedId = feedId
        }
    }

    // region Private properties
    private val binding by FragmentBindingDelegate<FragmentYouTubeFeedBinding>()

    private var host: PageIndexerProvider? = null

    private var featureId: String? by BundleStringDelegate(this)
    private var feedId: String? by BundleStringArgDelegate(this)

    private val viewModel: YouTubeFeedViewModel by aimViewModels<YouTubeFeedViewModel>()
    // endregion Private properties

    // region Override functions
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the context does not implement PageIndexerProvider, only an error is logged and
            // host stays null, so init gets a null indexer.
            host = context as PageIndexerProvider
        } catch (e: ClassCastException) {
            Logger.e(this, "${context.javaClass.simpleName} must implement ${PageIndexerProvider::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setView(this)
        viewModel.init(featureId, feedId, host?.pageIndexer)
        binding.lso = viewLifecycleOwner
    }

    override fun bindData(vm: YouTubeFeedViewModel) {
        binding.viewModel = vm
        // sTROnDemand is disabled only when seeAllFeature is YOUTUBE, and enabled for every other
        // value.
        binding.sTROnDemand.isEnabled = SearchRepo.seeAllFeature != SearchRepo.SearchFeature.YOUTUBE
    }
    // endregion Override functions
}
