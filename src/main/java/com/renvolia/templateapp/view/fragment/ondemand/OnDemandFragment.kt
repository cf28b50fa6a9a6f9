/*
 * Fragment that shows on-demand content by handing its view model the feature and feed ids stored
 * in its arguments, and forwards each action the view model raises (item selection, share,
 * download, action sheet) to a listener. The listener is resolved in onAttach, which runs before
 * onViewCreated passes the listener's page indexer to the view model. If no listener is found, the
 * forwarded calls do nothing. Both ids live in the arguments Bundle through property delegates, so
 * newInstance sets them before the fragment is attached.
 */
package com.renvolia.templateapp.view.fragment.ondemand

import kotlin.properties.ReadWriteProperty
import app.ondemand.OnDemandBaseFragment as BaseOnDemandFragment
import app.ondemand.OnDemandListener
import app.databinding2.FragmentOnDemandBinding
import download.DownloadRequest2 as DownloadRequest
import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import app.share.ShareSheet as ShareTask
import app.logging3.Logger
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.core.od.ODItem
import ui.ondemand.OnDemandViewModel as OnDemandFragmentVM
import kotlin.reflect.KProperty

class OnDemandFragment :
    BaseOnDemandFragment(Layout.fragment_on_demand),
    OnDemandFragmentVM.OnDemandView {

    // region Properties

    private var listener: OnDemandListener? = null

    private val binding: FragmentOnDemandBinding by FragmentBindingDelegate<FragmentOnDemandBinding>()

    /**
     * Not backed by a field: reads and writes go to the arguments Bundle under the key
     * "featureId", the property's name.
     */
    private var featureId: String? by FeatureIdArgumentDelegate(this)

    private var feedId: String? by FeedIdArgumentDelegate(this)

    private val viewModel: OnDemandFragmentVM by aimViewModels()

    // endregion Properties

    // region Open Methods

    override fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>) {
        listener?.displayBottomActionSheet(metadata, actions)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is tried first, then the context. If both casts fail, the outer
        // catch logs the error and listener stays null.
        try {
            // Prefer the parent fragment as listener, falling back to the host context
            parentFragment?.let {
                listener = try {
                    it as OnDemandListener
                } catch (e: ClassCastException) {
                    // A failure here is not caught locally and falls through to the outer catch.
                    context as OnDemandListener
                }
            } ?: run {
                listener = context as OnDemandListener
            }

        } catch (e: ClassCastException) {
            Logger.e(this, "${context::class.java.simpleName} must implement ${OnDemandListener::class.java.simpleName}")
        }
    }

    override fun onOdItemSelected(odItem: ODItem) {
        listener?.showOnDemandDetailPage(odItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        // With no listener, the page indexer passed here is null.
        viewModel.init(
                featureId,
                feedId,
                listener?.pageIndexer
        )
    }

    override fun share(shareTrack: ShareTask) {
        listener?.share(shareTrack)
    }

    override fun startDownload(downloadRequest: DownloadRequest) {
        listener?.startDownload(downloadRequest)
    }

    override fun bindData(vm: OnDemandFragmentVM) {
        binding.viewModel = vm
        // viewLifecycleOwner exists only while the view does, so bindData must be called between
        // view creation and destruction.
        binding.lso = viewLifecycleOwner
    }

    // endregion Open Methods

    // region Private classes

    private class FeatureIdArgumentDelegate(private val target: Fragment) : ReadWriteProperty<Fragment, String?> {
        override operator fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            // Attaches an empty Bundle when none was set, so the requireArguments call below
            // cannot throw. Even a read leaves the fragment with arguments.
            if (target.arguments == null) {
                // no arguments provided
                target.arguments = Bundle()
            }
            // A missing key gives null. A stored value that is not a String throws
            // ClassCastException.
            return target.requireArguments()[property.name] as String?
        }

        override operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (target.arguments == null) {
                // no arguments provided
                target.arguments = Bundle()
            }
            // Merges a one-entry Bundle, so a null value is stored as an explicit null entry under
            // the key.
            target.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    /**
     * Same logic as FeatureIdArgumentDelegate, keyed by "feedId".
     */
    private class FeedIdArgumentDelegate(private val target: Fragment) : ReadWriteProperty<Fragment, String?> {
        override operator fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (target.arguments == null) {
                // no arguments provided
                target.arguments = Bundle()
            }
            return target.requireArguments()[property.name] as String?
        }

        override operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (target.arguments == null) {
                // no arguments provided
                target.arguments = Bundle()
            }
            target.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    // endregion Private classes

    // region Companion

    companion object {
        /**
         * Both assignments run even for null ids, so the returned fragment always carries a Bundle
         * holding both keys.
         */
        fun newInstance(featureId: String?, feedId: String?) =
            OnDemandFragment().apply {
                this.featureId = featureId
                this.feedId = feedId
            }
    }

    // endregion Companion
}
