/*
 * Shows the social feed screen and forwards its actions outward to a SocialListener host. On
 * attach it looks for that host, preferring the parent fragment over the context. Once the view
 * exists, it registers itself with SocialFeedViewModel and initialises the model with the host's
 * pageIndexer. It then gives the binding the view lifecycle owner. Calls to show a bottom action
 * sheet or to share go straight to the host and do nothing while host is null.
 */
package com.renvolia.templateapp.view.fragment.social

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentSocialBinding
import app.social2.SocialFeedViewModel
import androidx.fragment.app.Fragment
import app.social3.SocialListener
import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import app.logging3.Logger
import app.share.ShareSheet as ShareTask

internal class SocialFragment : Fragment(R.layout.fragment_social), SocialFeedViewModel.SocialFeedView {

    private var host: SocialListener? = null

    private val viewModel by aimViewModels<SocialFeedViewModel>()
    private val binding by FragmentBindingDelegate<FragmentSocialBinding>()

    // ACTION
    override fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>) {
        host?.displayBottomActionSheet(metadata, actions)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Prefer the parent fragment as host, falling back to the context
            parentFragment?.let {
                // A parent fragment that is not a SocialListener falls back to the context; if the
                // context fails too, the exception reaches the outer catch.
                host = try {
                    it as SocialListener
                } catch (e: ClassCastException) {
                    context as SocialListener
                }
            } ?: run {
                host = context as SocialListener
            }
        } catch (e: ClassCastException) {
            // The failure is only logged, leaving host null, so init receives null and both
            // forwarding calls become no-ops.
            Logger.e(this,
                context.javaClass.simpleName + " must implement " + SocialListener::class.java.simpleName
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        viewModel.init(host?.pageIndexer)
        binding.lso = this.viewLifecycleOwner
    }

    override fun share(shareTrack: ShareTask) {
        host?.share(shareTrack)
    }

    // DATA
    override fun bindData(vm: SocialFeedViewModel) {
        binding.viewModel = vm
    }

}
