/*
 * Hosts an on-demand feed screen. The fragment registers itself as the view of an
 * OnDemandViewModel and passes item selection, share, download and action sheet events on to an
 * OnDemandListener. It finds that listener in onAttach, before onViewCreated hands the listener's
 * page indexer to the view model. The feature and feed ids are stored in the fragment's arguments
 * through two property delegates, so newInstance sets them before attachment and they persist when
 * the system recreates the fragment.
 */
package app.ondemand

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.binding.FragmentBindingDelegate
import app.logging3.error
import app.resources4.LayoutIds
import app.share.ShareSheet
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.core.od.ODItem
import app.databinding2.FragmentOnDemandBinding
import download.DownloadRequest2 as DownloadRequest
import ui.ondemand.OnDemandViewModel
import kotlin.reflect.KProperty
import kotlin.properties.ReadWriteProperty

class OnDemandFragment : OnDemandBaseFragment(LayoutIds.fragment_on_demand),
    OnDemandViewModel.OnDemandView {
    
    /**
     * Stays null until onAttach finds a host, and every forwarding method uses a safe call, so an
     * event that arrives without a listener is dropped.
     */
    private var listener: OnDemandListener? = null
    
    private val vm by aimViewModels<OnDemandViewModel>()
    private val binding by FragmentBindingDelegate<FragmentOnDemandBinding>()
    
    /**
     * Has no backing field: reads and writes go to the arguments Bundle under the key "featureId",
     * the property name.
     */
    private var featureId by FeatureIdArgument(this)
    private var feedId by FeedIdArgument(this)
    
    
    override fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>) {
        listener?.displayBottomActionSheet(metadata, actions)
    }
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            val parent = parentFragment
            // A fragment with no parent has only its host context to ask, so the cast is direct
            // and a failure goes to the outer handler.
            if (parent == null) {
                listener = context as OnDemandListener
                return
            }
            // Falls back to the host context when the parent fragment is not a listener
            listener = try {
                parent as OnDemandListener
            } catch (e: ClassCastException) {
                context as OnDemandListener
            }
        } catch (e: ClassCastException) {
            // Reached when the last cast fails; listener keeps its previous value, which is null
            // on a first attach.
            error("${context.javaClass.simpleName} must implement ${OnDemandListener::class.java.simpleName}")
        }
    }
    
    override fun onOdItemSelected(odItem: ODItem) {
        listener?.showOnDemandDetailPage(odItem)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        vm.setView(this)
        // Passes null for the page indexer when no listener was found.
        vm.init(featureId, feedId, listener?.pageIndexer)
    }
    
    override fun share(shareTrack: ShareSheet) {
        listener?.share(shareTrack)
    }
    
    override fun startDownload(downloadRequest: DownloadRequest) {
        listener?.startDownload(downloadRequest)
    }
    
    override fun bindData(vm: OnDemandViewModel) {
        binding.viewModel = vm
        // viewLifecycleOwner exists only while the fragment has a view, so bindData must run
        // between view creation and view destruction.
        binding.lso = viewLifecycleOwner
    }
    
    companion object {
        /**
         * Either id may be null; null is still stored under its key and is read back as null.
         */
        fun newInstance(featureId: String?, feedId: String?) =
            OnDemandFragment().apply {
                this.featureId = featureId
                this.feedId = feedId
            }
    }
    
    // Stores the value in the fragment's arguments under the property name
    private class FeatureIdArgument(private val fragment: Fragment) : ReadWriteProperty<Fragment, String?> {
        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            // Creates the Bundle on first use, so requireArguments below cannot fail on a new
            // fragment.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
        
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            // A missing key gives null, while a stored value that is not a String makes this cast
            // throw.
            return fragment.requireArguments().get(property.name) as String?
        }
    }
    
    // Stores the value in the fragment's arguments under the property name
    private class FeedIdArgument(private val fragment: Fragment) : ReadWriteProperty<Fragment, String?> {
        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
        
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            return fragment.requireArguments().get(property.name) as String?
        }
    }
}
