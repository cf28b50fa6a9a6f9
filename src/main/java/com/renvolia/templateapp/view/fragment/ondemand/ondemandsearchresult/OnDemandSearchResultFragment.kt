/*
 * Shows on-demand search results as the view half of an on-demand view model, passing the model's
 * requests (item detail, action sheets, sharing, downloads) on to a listener resolved in onAttach.
 * onAttach must run before onViewCreated so that the listener's page indexer reaches the model's
 * init. bindData puts the model and the view lifecycle owner into the layout binding.
 */
package com.renvolia.templateapp.view.fragment.ondemand.ondemandsearchresult

import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.core.od.ODItem
import app.ondemand.OnDemandListener
import app.ondemand4.OnDemandViewModel as OnDemandSearchResultFragmentVM
import app.databinding2.FragmentOnDemandSearchResultBinding
import androidx.fragment.app.Fragment
import download.DownloadRequest2 as DownloadRequest
import app.logging3.Logger
import app.share.ShareSheet as ShareTask

class OnDemandSearchResultFragment : Fragment(Layout.fragment_on_demand_search_result),
    OnDemandSearchResultFragmentVM.View2 {

    override fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>) {
        listener?.displayBottomActionSheet(metadata, actions)
    }

    companion object {
        fun newInstance() = OnDemandSearchResultFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is the parent fragment if there is one, otherwise the host context.
        try {
            // A parent fragment that is not a listener falls back to the host context. If the
            // context is not one either, that cast's exception reaches the outer catch, which logs
            // it and leaves listener null.
            listener = parentFragment?.let {
                try {
                    it as OnDemandListener
                } catch (exception: ClassCastException) {
                    context as OnDemandListener
                }
            } ?: context as OnDemandListener

        } catch (e: ClassCastException) {
            Logger.e(
                this,
                """${context.javaClass.simpleName} must implement ${OnDemandListener::class.java.simpleName}"""
            )
        }
    }

    override fun onOdItemSelected(odItem: ODItem) {
        listener?.showOnDemandDetailPage(odItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setView(this)
        // With no listener this passes a null page indexer to init.
        viewModel.init(listener?.pageIndexer)
    }

    /**
     * Stays null until onAttach resolves it, and every forwarding method uses a safe call, so
     * their requests are dropped while it is null.
     */
    private var listener: OnDemandListener? = null

    override fun share(shareTrack: ShareTask) {
        listener?.share(shareTrack)
    }

    override fun startDownload(downloadRequest: DownloadRequest) {
        listener?.startDownload(downloadRequest)
    }

    private val binding: FragmentOnDemandSearchResultBinding by FragmentBindingDelegate<FragmentOnDemandSearchResultBinding>()

    private val viewModel by aimViewModels<OnDemandSearchResultFragmentVM>()

    override fun bindData(vm: OnDemandSearchResultFragmentVM) {
        binding.apply {
            viewModel = vm
            lso = viewLifecycleOwner
        }
    }
}
