package app.news

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.binding.FragmentBindingDelegate
import app.databinding2.FragmentNewsBinding
import app.logging3.e
import app.newsfeed.NewsFeedsViewModel
import app.resources4.LayoutIds
import com.renvolia.templateapp.core.aimViewModels

/**
 * The news page of one feature (its feeds); the page indexer comes from the parent fragment or,
 * failing that, the activity.
 */
class NewsFragment : NewsFragmentBase(LayoutIds.fragment_news), NewsFeedsViewModel.NewsFeedsView {
    private val viewModel: NewsFeedsViewModel by aimViewModels()
    private val binding by FragmentBindingDelegate<FragmentNewsBinding>()

    private var indexerHost: PageIndexerHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            indexerHost = parentFragment as? PageIndexerHost ?: context as PageIndexerHost
        } catch (e: ClassCastException) {
            e("${context.javaClass.simpleName} must implement ${PageIndexerHost::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setView(this)
        viewModel.init(arguments?.getString(ARG_FEATURE_ID), indexerHost?.pageIndexer)
    }

    override fun bindData(viewModel: NewsFeedsViewModel) {
        binding.setViewModel(viewModel)
        binding.setFragment(this)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    companion object {
        private const val ARG_FEATURE_ID = "feature_id"

        fun newInstance(featureId: String?): NewsFragment =
            NewsFragment().apply { arguments = bundleOf(ARG_FEATURE_ID to featureId) }
    }
}
