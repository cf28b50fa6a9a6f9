/*
 * Shows a news feed screen. The fragment is created with a feature id and a feed id as arguments.
 * When attached, it takes the page indexer from its host. Once its view exists, it passes all
 * three to its view model. bindData is the view-interface callback that puts the view model and
 * lifecycle owner into the layout binding.
 */
package ui.newsfeed

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import app.inject.NewsFeedViewModel
import app.logging3.error
import app.resources4.LayoutIds
import app.schedule2.bundle as requireArgument
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentNewsFeedBinding
import com.renvolia.templateapp.model.search.SearchRepo

class NewsFeedFragment : HiltFragmentBase(LayoutIds.fragment_news_feed), NewsFeedViewModel.NewsFeedView {

    private val binding: FragmentNewsFeedBinding by FragmentBindingDelegate()
    private val viewModel: NewsFeedViewModel by aimViewModels()

    /**
     * Stays null when the host context does not implement PageIndexerProvider, so the view model
     * then gets a null indexer.
     */
    private var listener: PageIndexerProvider? = null
    private var featureId by requireArgument<String?>()
    private var feedId by requireArgument<String?>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as PageIndexerProvider
        } catch (e: ClassCastException) {
            // A failed cast is only logged, not rethrown, so the fragment keeps running without
            // navigation.
            this.error("${context::class.java.simpleName} must implement ${PageIndexerProvider::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment registers itself as the view before init runs, so anything init sends to
        // the view has a target.
        viewModel.setView(this)
        viewModel.init(featureId, feedId, listener?.pageIndexer)
    }

    override fun bindData(vm: NewsFeedViewModel) {
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
        // Refresh is disabled while the see-all feature is RSS
        binding.sTROnDemand.isEnabled = SearchRepo.seeAllFeature != SearchRepo.SearchFeature.RSS
    }

    companion object {

        /**
         * Returns new instance of [NewsFeedFragment].
         */
        fun newInstance(featureId: String?, feedId: String?): NewsFeedFragment {
            // The ids are written through the argument delegates before the fragment is attached,
            // so they can be read again in onViewCreated.
            return NewsFeedFragment().apply {
                this.featureId = featureId
                this.feedId = feedId
            }
        }
    }
}
