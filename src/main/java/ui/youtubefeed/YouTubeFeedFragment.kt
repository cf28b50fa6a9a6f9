/*
 * Hosts a YouTube feed page whose layout is bound to YouTubeFeedViewModel. The feature and feed
 * ids live in the fragment arguments through two delegates, so newInstance writes them and
 * onViewCreated reads them back. onAttach takes the page indexer provider from the host context.
 * onViewCreated then registers the fragment as the view model's view and calls init with the ids
 * and the indexer. bindData attaches the view model to the binding and enables or disables the
 * on-demand control.
 */
package ui.youtubefeed

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentBindingDelegate
import app.logging3.error
import app.styles.di.YouTubeFeedViewModel
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentYouTubeFeedBinding
import com.renvolia.templateapp.model.search.SearchRepo
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@AndroidEntryPoint
class YouTubeFeedFragment :
    YouTubeFeedHiltFragment(R.layout.fragment_you_tube_feed),
    YouTubeFeedViewModel.YouTubeFeedView {

    private val binding: FragmentYouTubeFeedBinding by FragmentBindingDelegate()
    private var pageIndexerProvider: PageIndexerProvider? = null

    // Stored in the fragment arguments under the property name
    private var featureId: String? by object : ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (arguments == null) {
                arguments = Bundle()
            }
            return requireArguments().get(property.name) as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (arguments == null) {
                arguments = Bundle()
            }
            // putAll of a one-entry bundle stores the value, including null, under the property
            // name.
            requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    // Stored in the fragment arguments under the property name
    private var feedId: String? by object : ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (arguments == null) {
                arguments = Bundle()
            }
            return requireArguments().get(property.name) as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (arguments == null) {
                arguments = Bundle()
            }
            requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    private val viewModel: YouTubeFeedViewModel by aimViewModels()

    companion object {
        fun newInstance(
            featureId: String?,
            feedId: String?
        ): YouTubeFeedFragment {
            val fragment = YouTubeFeedFragment()
            fragment.apply {
                this.featureId = featureId
                this.feedId = feedId
            }

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement the interface, the cast throws, the error is logged
            // and the provider stays null, so init receives a null indexer.
            pageIndexerProvider = context as PageIndexerProvider
        } catch (e: ClassCastException) {
            error(this, "${context::class.java.simpleName} must implement ${PageIndexerProvider::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before init, so the view model already has its view while it initializes.
        viewModel.setView(this)

        with(viewModel) {
            init(featureId, feedId, pageIndexerProvider?.pageIndexer)
        }

        binding.lso = viewLifecycleOwner
    }

    override fun bindData(vm: YouTubeFeedViewModel) {
        // The on-demand control is disabled only while SearchRepo.seeAllFeature is YOUTUBE.
        binding.viewModel = vm

        // set on demand available based on feature
        binding.sTROnDemand.isEnabled = SearchRepo.seeAllFeature != SearchRepo.SearchFeature.YOUTUBE
    }
}
