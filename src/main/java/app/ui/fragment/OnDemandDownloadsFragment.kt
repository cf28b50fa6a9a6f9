/*
 * Shows the on-demand downloads screen. It binds DownloadsViewModel into the layout and forwards
 * the view model's share and action-sheet requests to the hosting activity through
 * OnDemandDownloadsListener. onAttach takes the context as the listener. onViewCreated then
 * registers this fragment as the view and calls init with the listener's page indexer. If the
 * context doesn't implement the interface, an error is logged and listener stays null, so
 * forwarded requests are dropped and init gets a null indexer.
 */
package app.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.binding.FragmentBindingDelegate
import app.databinding2.FragmentOnDemandDownloadsBinding
import ondemand.DownloadsViewModel
import app.logging3.e
import app.resources4.LayoutIds
import app.share.ShareSheet
import com.renvolia.templateapp.core.aimViewModels

class OnDemandDownloadsFragment : HiltFragment(LayoutIds.fragment_on_demand_downloads),
    DownloadsViewModel.DownloadsView {

    private val binding: FragmentOnDemandDownloadsBinding by FragmentBindingDelegate()
    private val viewModel: DownloadsViewModel by aimViewModels()
    private var listener: OnDemandDownloadsListener? = null

    override fun bindData(vm: DownloadsViewModel) {
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }

    override fun share(shareTrack: ShareSheet) {
        listener?.share(shareTrack)
    }

    override fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>) {
        listener?.displayBottomActionSheet(metadata, actions)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as OnDemandDownloadsListener
        } catch (ex: ClassCastException) {
            e(this, "${context.javaClass.simpleName} must implement ${OnDemandDownloadsListener::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registers the view before init, so the view model has a view to bind when it
        // initialises.
        viewModel.setView(this)
        viewModel.init(listener?.pageIndexer)
    }

}
