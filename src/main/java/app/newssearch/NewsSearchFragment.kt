package app.newssearch

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentBindingDelegate
import app.logging3.e
import app.resources4.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentNewsSearchBinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import news.search.NewsSearchViewModel
import news.search.NewsSearchViewModel.NewsSearchView

/**
 * This fragment shows the search page for news search queries
 */
class NewsSearchFragment : HiltNewsSearchBaseFragment(LayoutIds.fragment_news_search), NewsSearchView {

    /**
     * param to hold feature id from fragment params
     */
    private var featureId: String? by fragmentParam()

    /**
     * param to hold query from fragment params
     */
    private var query: String? by fragmentParam()

    /**
     * host that supplies the [PageIndexer] passed to the view model
     */
    private var listener: PageIndexerHost? = null

    /**
     * the layout binding
     */
    private val binding: FragmentNewsSearchBinding by FragmentBindingDelegate()

    /**
     * reference to the view model associated with this fragment
     */
    private val viewModel: NewsSearchViewModel by aimViewModels()

    /**
     * Resolves the host from the attaching context; if it is not a PageIndexerHost the cast
     * failure is only logged and listener stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as PageIndexerHost
        } catch (ex: ClassCastException) {
            // Logging instead of rethrowing keeps the fragment usable, so the view model receives
            // a null PageIndexer and page changes are skipped.
            e(context.javaClass.simpleName + " must implement " + PageIndexerHost::class.java.simpleName)
        }
    }

    /**
     * Assigning the lifecycle owner lets LiveData bound in the layout follow the view lifecycle
     * rather than the fragment's.
     */
    override fun bindData(vm: NewsSearchViewModel) {
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }

    /**
     * The view is registered before init so the view model can bind data back to this fragment
     * during init.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        // Both params may be null when newInstance received nulls or the arguments bundle was
        // never set.
        viewModel.init(query, featureId, listener?.pageIndexer)
    }

    /**
     * factory to be used to create [NewsSearchFragment] with correct params
     */
    companion object {
        /**
         * Params go into the fragment arguments, so they survive the framework recreating the
         * fragment.
         */
        fun newInstance(featureId: String?, query: String?): NewsSearchFragment =
            NewsSearchFragment().apply {
                this.featureId = featureId
                this.query = query
            }
    }
}

/**
 * delegate that keeps a value in the fragment arguments, keyed by the property name
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
private inline fun <reified T> Fragment.fragmentParam(): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T> {
        // Arguments are created lazily, so reading a param before any was set gives null rather
        // than failing.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            if (this@fragmentParam.arguments == null) {
                this@fragmentParam.arguments = Bundle()
            }
            // The key is the property name, so renaming featureId or query changes the stored key.
            return this@fragmentParam.requireArguments().get(property.name) as T
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            if (this@fragmentParam.arguments == null) {
                this@fragmentParam.arguments = Bundle()
            }
            // putAll merges one entry, leaving other params in the same bundle intact.
            this@fragmentParam.requireArguments().putAll(bundleOf(property.name to value))
        }
    }
