package app.hilt.ondemand

import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import android.content.Context
import android.os.Bundle
import android.view.View
import app.resources4.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.core.od.ODItem
import app.databinding2.FragmentOnDemandDetailBinding
import download.DownloadRequest2
import app.logging3.e
import app.ondemand.detail.OnDemandDetailViewModel
import app.ondemand.OnDemandListener
import app.share.ShareSheet
import app.binding.FragmentBindingDelegate

/**
 * Detail page for one on-demand item; share, download and action-sheet requests are forwarded to
 * the host listener, and are dropped when no host was found.
 */
class OnDemandDetailFragment :
    HiltDetailFragment(LayoutIds.fragment_on_demand_detail),
    OnDemandDetailViewModel.View2 {

    private val binding: FragmentOnDemandDetailBinding by FragmentBindingDelegate()
    private val viewModel: OnDemandDetailViewModel by aimViewModels()

    private var host: OnDemandListener? = null

    override fun displayBottomActionSheet(
        metadata: BannerContent,
        actions: List<BannerAction>
    ) {
        host?.displayBottomActionSheet(metadata, actions)
    }

    /**
     * Set by newInstance; a fragment rebuilt by the system after a configuration change takes it
     * from its view model, which outlives the rebuild.
     */
    private lateinit var odItem: ODItem

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The parent fragment is the host when it implements the listener, otherwise the activity is.
            host = when (parentFragment) {
                // A failed cast here or in the fallback is only logged, leaving host null.
                null -> context as OnDemandListener
                else -> try {
                    parentFragment as OnDemandListener
                } catch (ex: ClassCastException) {
                    context as OnDemandListener
                }
            }
        } catch (ex: ClassCastException) {
            e(
                this,
                "${context::class.java.simpleName} must implement ${OnDemandListener::class.java.simpleName}"
            )
        }
    }


    /**
     * Requires odItem to be set; pageIndexer is passed as null when there is no host.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (!::odItem.isInitialized) odItem = viewModel.odItem

        viewModel.also {
            // The view is set before init so callbacks made during init can reach this fragment.
            it.setView(this)
            it.init(host?.pageIndexer, odItem)
        }
    }

    override fun share(shareTrack: ShareSheet) {
        host?.share(shareTrack)
    }

    override fun startDownload(request: DownloadRequest2) {
        host?.startDownload(request)
    }

    override fun bindData(vm: OnDemandDetailViewModel) {
        binding.viewModel = vm
        // Ties binding observation to the view lifecycle, so updates stop once the view is
        // destroyed.
        binding.lso = viewLifecycleOwner
    }

    companion object {
        /**
         * odItem is assigned directly rather than through arguments, as an ODItem cannot go in a
         * Bundle; a recreated fragment reads it back from its view model.
         */
        fun newInstance(odItem: ODItem): OnDemandDetailFragment {
            val fragment = OnDemandDetailFragment()
            fragment.odItem = odItem
            return fragment
        }
    }
}
