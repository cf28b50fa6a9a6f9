/*
 * Hosts the social feed screen. It finds a SocialListener on attach, then hands itself and the
 * listener's page indexer to SocialFeedViewModel once its view is created. After that it forwards
 * the model's share and action-sheet requests to the listener.
 */
package app.social3

import android.content.Context
import android.os.Bundle
import android.view.View

import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.binding.FragmentBindingDelegate
import app.databinding2.FragmentSocialBinding
import app.logging3.error
import app.resources4.LayoutIds
import app.share.ShareSheet
import app.social2.SocialFeedViewModel

import com.renvolia.templateapp.core.aimViewModels

class SocialFragment :
    HiltSocialFragment(LayoutIds.fragment_social),
    SocialFeedViewModel.SocialFeedView {

    private var listener: SocialListener? = null

    private val viewModel: SocialFeedViewModel by aimViewModels()

    private val binding: FragmentSocialBinding by FragmentBindingDelegate()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A parent fragment that implements SocialListener wins; otherwise the host context
            // must implement it, and a failed cast is caught so listener stays null.
            listener = if (parentFragment == null) context as SocialListener else
                parentFragment as? SocialListener
                    ?: context as SocialListener
        } catch (e: ClassCastException) {
            error(
                "${context::class.java.simpleName} must implement ${SocialListener::class.java.simpleName}"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        // Gets null if no listener was found or if the listener has no indexer.
        viewModel.init(listener?.pageIndexer)
        binding.lso = viewLifecycleOwner
    }

    override fun share(shareTrack: ShareSheet) {
        listener?.share(shareTrack)
    }

    override fun bindData(vm: SocialFeedViewModel) {
        binding.viewModel = vm
    }

    override fun displayBottomActionSheet(
        metadata: BannerContent,
        actions: List<BannerAction>
    ) {
        // Like share, this does nothing when no listener was found.
        listener?.displayBottomActionSheet(metadata, actions)
    }

}
