/*
 * Hosts the on-demand downloads screen: it binds the layout to a downloads view model and passes
 * the view model's share and action-sheet requests on to the host. The host is captured as
 * callbacks when attached. Once the view exists, the fragment registers itself with the view model
 * and starts it with the host's page indexer.
 */
package com.renvolia.templateapp.view.fragment.ondemand.ondemanddownloads

import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentOnDemandDownloadsBinding
import ondemand.DownloadsViewModel as OnDemandDownloadsFragmentVM
import app.ui.fragment.OnDemandDownloadsListener as OnDemandDownloadsCallbacks
import androidx.fragment.app.Fragment
import app.logging3.Logger
import app.share.ShareSheet as ShareTask

class OnDemandDownloadsFragment : Fragment(Layout.fragment_on_demand_downloads),
    OnDemandDownloadsFragmentVM.DownloadsView {

    private val binding: FragmentOnDemandDownloadsBinding by FragmentBindingDelegate()

    /**
     * Null until onAttach succeeds; every forwarded call uses a safe call, so nothing is forwarded
     * while it is null.
     */
    private var callbacks: OnDemandDownloadsCallbacks? = null

    //region VIEW MODEL
    private val viewModel : OnDemandDownloadsFragmentVM by aimViewModels()
    //endregion

    override fun displayBottomActionSheet(
        metadata: ActionSheetMetadata,
        actions: List<ActionSheetAction>
    ) {
        callbacks?.displayBottomActionSheet(metadata, actions)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {

            // A failed cast is only logged, which leaves callbacks null and the fragment still
            // attached.
            callbacks = context as OnDemandDownloadsCallbacks

        } catch (e: ClassCastException) {
            Logger.e(this, "${context.javaClass.simpleName} must implement ${OnDemandDownloadsCallbacks::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        // Receives null when the host supplied no callbacks.
        viewModel.init(callbacks?.pageIndexer)
    }

    override fun share(shareTrack: ShareTask) {
        callbacks?.share(shareTrack)
    }

    override fun bindData(vm: OnDemandDownloadsFragmentVM) {
        binding.setViewModel(vm)
        // Uses viewLifecycleOwner, so the binding follows the view's lifetime, which can end
        // before the fragment's.
        binding.setLso(viewLifecycleOwner)
    }
}
