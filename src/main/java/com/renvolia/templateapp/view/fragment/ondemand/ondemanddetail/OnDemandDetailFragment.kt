/*
 * Shows the detail screen for one on-demand item by handing the item to its view model, then
 * serves as that view model's view. Requests to share, start a download or show a bottom action
 * sheet are passed on to an OnDemandListener chosen in onAttach. onAttach runs before
 * onViewCreated, so init gets that listener's pageIndexer. If no listener was found, the passed-on
 * calls do nothing.
 */
package com.renvolia.templateapp.view.fragment.ondemand.ondemanddetail

import app.databinding2.FragmentOnDemandDetailBinding
import download.DownloadRequest2 as DownloadRequest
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
import app.ondemand.detail.OnDemandDetailViewModel as OnDemandDetailFragmentVM
import androidx.fragment.app.Fragment
import app.logging3.Logger
import app.share.ShareSheet as ShareTask

class OnDemandDetailFragment : Fragment(Layout.fragment_on_demand_detail),
    OnDemandDetailFragmentVM.View2 {

    companion object {
        /**
         * The item is set straight on the new instance rather than put into arguments.
         */
        fun newInstance(odItem: ODItem): OnDemandDetailFragment =
            OnDemandDetailFragment()
                .also { it.odItem = odItem }
    }

    /**
     * Set through newInstance; a fragment rebuilt by the system after a configuration change takes
     * it from its view model, which outlives the rebuild.
     */
    private lateinit var odItem: ODItem

    private var listener: OnDemandListener? = null

    private val viewModel by aimViewModels<OnDemandDetailFragmentVM>()
    private val binding: FragmentOnDemandDetailBinding by FragmentBindingDelegate()

    override fun displayBottomActionSheet(
        metadata: ActionSheetMetadata,
        actions: List<ActionSheetAction>
    ) {
        listener?.displayBottomActionSheet(metadata, actions)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Prefer the parent fragment as listener, falling back to the host context.
            parentFragment?.let {
                // If the parent fragment is not a listener, the inner catch tries the host
                // context. If that cast also fails, the outer catch logs the error and listener
                // stays null.
                listener = try {
                    it as OnDemandListener
                } catch (e: ClassCastException) {
                    context as OnDemandListener
                }
            } ?: run {
                listener = context as OnDemandListener
            }
        } catch (e: ClassCastException) {
            Logger.e(this, "${context.javaClass.simpleName} must implement ${OnDemandListener::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment rebuilt without newInstance has no item set, so it takes the item from the
        // view model.
        if (!::odItem.isInitialized) odItem = viewModel.odItem
        viewModel.setView(this)
        // pageIndexer is passed as null when no listener was found.
        viewModel.init(listener?.pageIndexer, odItem)
    }

    override fun share(shareTrack: ShareTask) {
        listener?.share(shareTrack)
    }

    override fun startDownload(request: DownloadRequest) {
        listener?.startDownload(request)
    }

    override fun bindData(vm: OnDemandDetailFragmentVM) {
        binding.viewModel = vm
        // The view's lifecycle owner is used rather than the fragment's, since the fragment can
        // outlive its view.
        binding.lso = viewLifecycleOwner
    }

}
