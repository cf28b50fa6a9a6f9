/*
 * Shows on-demand search results by binding a search view model to its layout and passing the view
 * model's requests for sharing, action sheets, downloads and item selection on to the host
 * context. The feature id and query live in the arguments bundle through the bundle delegate, so
 * they come back when the fragment is recreated from its arguments. The order of calls matters:
 * onAttach resolves the listener, and onViewCreated then gives the view model this fragment as its
 * view and initializes it with the query, the feature id and the listener's page indexer. Every
 * forwarding call does nothing while the listener is null.
 */
package app.ondemand5

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.binding.FragmentBindingDelegate
import app.databinding2.FragmentOnDemandSearchBinding
import app.logging3.error
import app.ondemand3.OnDemandSearchViewModel
import app.resources4.LayoutIds
import app.share.ShareSheet
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.core.od.ODItem
import download.DownloadRequest2
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class OnDemandSearchFragment : OnDemandSearchBaseFragment(LayoutIds.fragment_on_demand_search),
    OnDemandSearchViewModel.OnDemandSearchView {

    /**
     * ================================================================================================================
     * Constructor
     * ================================================================================================================
     */

    companion object {
        /**
         * Assigning through the delegated properties writes both values into the arguments Bundle,
         * keyed "featureId" and "query"; a null argument is stored as a null entry.
         */
        fun newInstance(
            featureId: String?,
            query: String?
        ): OnDemandSearchFragment =
            OnDemandSearchFragment().apply {
                this.featureId = featureId
                this.query = query
            }
    }

    /**
     * Set in onAttach, and it stays null when the host does not implement OnDemandListener, so
     * every forwarding method below becomes a silent no-op.
     */
    private var listener: OnDemandListener? = null

    /**
     * Each value is read back from arguments under its property name as String?, so a missing key
     * reads as null.
     */
    private var featureId by bundle<String>()
    private var query by bundle<String>()

    /**
     *   Reference to databinding
     */
    private val binding: FragmentOnDemandSearchBinding by FragmentBindingDelegate()

    /**
     *  Reference to view model
     */
    private val viewModel by aimViewModels<OnDemandSearchViewModel>()

    /**
     * ================================================================================================================
     * Base Fragment Overrides
     * ================================================================================================================
     */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast throws ClassCastException for a host without the interface; the catch logs
            // the requirement and leaves listener null rather than crashing.
            listener = context as OnDemandListener
        } catch (e: ClassCastException) {
            error("${context.javaClass.simpleName} must implement ${OnDemandListener::class.java.simpleName}")
        }
    }

    override fun onOdItemSelected(odItem: ODItem) {
        // Opening the detail page is the host's job; this fragment only forwards the selected
        // item.
        listener?.showOnDemandDetailPage(odItem)
    }

    /**
     * ================================================================================================================
     * View Model Binding Overrides
     * ================================================================================================================
     */

    /**
     *
     *   [bindData] is used to bind the xml file to the view model.
     *   It's used to connect to and display any attributes of the view model
     *
     *   @param vm: The view model that the layout will bind to
     */
    override fun bindData(vm: OnDemandSearchViewModel) {
        // The layout's expressions read from this view model, and the view lifecycle owner is set
        // so the binding follows the view's lifetime, not the fragment's.
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }

    /**
     * ================================================================================================================
     * Fragment Functions
     * ================================================================================================================
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setView comes before init so the view model already has its view registered when init
        // runs.
        viewModel.setView(this)
        // The page indexer is null when the listener could not be resolved in onAttach.
        viewModel.init(query, featureId, listener?.pageIndexer)
    }

    /**
     * ================================================================================================================
     * View View Model functions
     * ================================================================================================================
     */

    override fun share(shareTrack: ShareSheet) {
        // Share requests from the view model are routed to the host unchanged.
        listener?.share(shareTrack)
    }

    override fun displayBottomActionSheet(
        metadata: BannerContent,
        actions: List<BannerAction>
    ) {
        listener?.displayBottomActionSheet(metadata, actions)
    }

    override fun startDownload(downloadRequest: DownloadRequest2) {
        listener?.startDownload(downloadRequest)
    }

    /**
     * ================================================================================================================
     * End of class
     * ================================================================================================================
     */

}

/**
 * Stores the property in the fragment's arguments bundle, keyed by the property name.
 */
private inline fun <reified T> Fragment.bundle(): ReadWriteProperty<Fragment, T?> =
    object : ReadWriteProperty<Fragment, T?> {
        // An empty Bundle is created first so requireArguments cannot throw on a fragment built
        // without arguments; a key that is absent yields null.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
            if (this@bundle.arguments == null) this@bundle.arguments = Bundle()
            return this@bundle.requireArguments().get(property.name) as T?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
            if (this@bundle.arguments == null) this@bundle.arguments = Bundle()
            // putAll with bundleOf accepts any value type bundleOf supports, so one delegate
            // serves every T; an unsupported type makes bundleOf throw IllegalArgumentException.
            this@bundle.requireArguments().putAll(bundleOf(property.name to value))
        }
    }
