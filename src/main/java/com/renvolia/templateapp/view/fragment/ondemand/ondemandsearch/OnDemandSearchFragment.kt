/*
 * Sets up the on-demand search screen. newInstance writes the feature id and query into the
 * fragment's arguments bundle through two delegates that key each value by its property name.
 * onAttach keeps the host context as the callback listener. onViewCreated registers the fragment
 * as the view model's view and starts it with those arguments. The view model's display, share,
 * download and selection calls are forwarded to the listener, and each does nothing when there is
 * no listener.
 */
package com.renvolia.templateapp.view.fragment.ondemand.ondemandsearch

import download.DownloadRequest2 as DownloadRequest
import kotlin.properties.ReadWriteProperty
import app.ondemand.OnDemandBaseFragment
import app.ondemand5.OnDemandListener as OnDemandSearchCallbacks
import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import android.os.BaseBundle
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentBindingDelegate
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.core.od.ODItem
import app.databinding2.FragmentOnDemandSearchBinding
import app.ondemand3.OnDemandSearchViewModel as OnDemandSearchFragmentVM
import app.logging3.Logger
import app.share.ShareSheet as ShareTask
import kotlin.reflect.KProperty

class OnDemandSearchFragment : OnDemandBaseFragment(R.layout.fragment_on_demand_search),
    OnDemandSearchFragmentVM.OnDemandSearchView {

    /**
     * Stays null when the host does not implement the callback interface, so every forwarding
     * method below becomes a no-op.
     */
    private var listener: OnDemandSearchCallbacks? = null

    companion object {
        /**
         * Either argument may be null; the setters still write the key with a null value.
         */
        fun newInstance(featureId: String?, query: String?): OnDemandSearchFragment {
            val fragment = OnDemandSearchFragment()
            fragment.featureId = featureId
            fragment.query = query
            return fragment
        }
    }

    /**
     * Backed by the arguments bundle under the key "featureId", the property name.
     */
    private var featureId: String? by FeatureIdArgumentDelegate(this)

    private var query: String? by QueryArgumentDelegate(this)

    // VM
    private val viewModel: OnDemandSearchFragmentVM by aimViewModels()

    // Binding
    private val binding by FragmentBindingDelegate<FragmentOnDemandSearchBinding>()
    /**
     * Giving the binding viewLifecycleOwner ties its observation to the view's lifecycle rather
     * than the fragment's.
     */
    override fun bindData(vm: OnDemandSearchFragmentVM) {
        with(binding) {
            viewModel = vm
            lso = viewLifecycleOwner
        }
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // A failed cast is only logged, so the fragment keeps running with a null listener.
        try {
            listener = context as OnDemandSearchCallbacks
        } catch (castException: ClassCastException) {
            Logger.e(this, "${context.javaClass.simpleName} must implement ${OnDemandSearchCallbacks::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view is set before init runs, so it is already registered during initialisation.
        viewModel.setView(this)
        // pageIndexer is null when the host did not implement the listener.
        viewModel.init(
            query = query,
            featureId = featureId,
            pageIndexer = listener?.pageIndexer
        )
    }

    override fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>) {
        listener?.displayBottomActionSheet(metadata, actions)
    }

    override fun share(shareTrack: ShareTask) {
        listener?.share(shareTrack)
    }

    override fun startDownload(downloadRequest: DownloadRequest) {
        listener?.startDownload(downloadRequest)
    }

    override fun onOdItemSelected(odItem: ODItem) {
        listener?.showOnDemandDetailPage(odItem)
    }

    // Stores the value in the fragment's arguments under the property name.
    private class FeatureIdArgumentDelegate(private val fragment: Fragment) : ReadWriteProperty<Fragment, String?> {
        override operator fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            // Creating an empty bundle first lets requireArguments succeed on a fragment built
            // without arguments instead of throwing.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }

            val bundle: BaseBundle = fragment.requireArguments()
            // Gives null when the key is absent; a non-String value under that key makes the cast
            // throw.
            return bundle.get(property.name) as String?
        }

        override operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            // putAll merges this single entry, so other arguments are kept; an existing value
            // under the same key is replaced.
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    // Stores the value in the fragment's arguments under the property name.
    private class QueryArgumentDelegate(private val fragment: Fragment) : ReadWriteProperty<Fragment, String?> {
        /**
         * Same logic as FeatureIdArgumentDelegate; the key comes from the delegated property's
         * name, "query".
         */
        override operator fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }

            val bundle: BaseBundle = fragment.requireArguments()
            return bundle.get(property.name) as String?
        }

        override operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }
}
