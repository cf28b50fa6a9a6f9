/*
 * Shows on-demand search results by binding an OnDemandViewModel to its layout and relaying
 * whatever the view model requests to an OnDemandListener. The listener is resolved in onAttach,
 * preferring the parent fragment and falling back to the host context. It must be in place before
 * onViewCreated, where the view model gets this fragment as its view and the listener's
 * pageIndexer. Item selection, action sheets, sharing and downloads are forwarded unchanged, and
 * dropped when no listener was found.
 */
package app.ui.search

import android.content.Context
import android.os.Bundle
import android.view.View
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.databinding2.FragmentOnDemandSearchResultBinding
import app.logging3.e
import app.ondemand.OnDemandListener
import app.ondemand4.OnDemandViewModel
import app.resources4.AppR
import app.share.ShareSheet
import app.binding.FragmentBindingDelegate
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.core.od.ODItem
import download.DownloadRequest2 as DownloadRequest

class OnDemandSearchResultFragment :
    HiltOnDemandSearchResultFragment(AppR.LayoutIds.fragment_on_demand_search_result),
    OnDemandViewModel.View2 {

    companion object {
        fun newInstance(): OnDemandSearchResultFragment {
            return OnDemandSearchResultFragment()
        }
    }

    // ============================================================== \\
    // Listener

    private var listener: OnDemandListener? = null

    // ============================================================== \\
    // Binding

    private val binding by FragmentBindingDelegate<FragmentOnDemandSearchResultBinding>()

    // ============================================================== \\
    // ViewModel

    private val vm by aimViewModels<OnDemandViewModel>()

    // ============================================================== \\
    // Attach

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent that is not an OnDemandListener falls back to the context. If the context is
        // not one either, the outer catch only logs, so listener stays unset and every forward
        // becomes a no-op.
        try {
            if (parentFragment != null) {
                try {
                    listener = parentFragment as OnDemandListener
                } catch (e: java.lang.ClassCastException) {
                    listener = context as OnDemandListener
                }
            } else {
                listener = context as OnDemandListener
            }
        } catch (e: java.lang.ClassCastException) {
            this.e(context.javaClass.simpleName + " must implement " + OnDemandListener::class.java.simpleName)
        }
    }

    // ============================================================== \\
    // Actionsheet

    override fun displayBottomActionSheet(
        metadata: BannerContent,
        actions: List<BannerAction>
    ) {
        listener?.displayBottomActionSheet(metadata, actions)
    }

    // ============================================================== \\
    // On demand listener impl

    override fun onOdItemSelected(odItem: ODItem) {
        listener?.showOnDemandDetailPage(odItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<HiltOnDemandSearchResultFragment>.onViewCreated(view, savedInstanceState)

        vm.setView(this)
        // With no listener, init receives a null page indexer.
        vm.init(listener?.pageIndexer)

    }

    // ============================================================== \\
    // Share sheet listener impl

    override fun share(shareTrack: ShareSheet) {
        listener?.share(shareTrack)
    }

    // ============================================================== \\
    // Download listener impl

    override fun startDownload(downloadRequest: DownloadRequest) {
        listener?.startDownload(downloadRequest)
    }

    // ============================================================== \\
    // Bind data

    override fun bindData(vm: OnDemandViewModel) {
        // Reads viewLifecycleOwner, which exists only while the fragment has a view, so this must
        // run between view creation and destruction.
        with(binding) {
            viewModel = vm
            lso = viewLifecycleOwner
        }
    }

}
