/*
 * Shows the tracks screen and passes requests from TracksFragmentVM on to a TracksListener host.
 * onAttach picks the host, trying the parent fragment first and then the context. onViewCreated
 * then registers this fragment as the view model's View2 and initialises it with the host's page
 * indexer. The other View2 callbacks hand their arguments unchanged to the host and do nothing
 * when no host was found.
 */
package com.renvolia.templateapp.view.fragment.tracks

import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import android.content.Context
import android.os.Bundle
import android.view.View
import bindings.FragmentTracksBinding
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.viewmodel.fragment.tracks.TracksFragmentVM
import app.share.ShareIntentSender as EmailAddress
import app.share.PhoneIntentSender as PhoneNumber
import app.share.ShareSheet as ShareTask
import app.logging3.Logger

class TracksFragment : BaseFragment(Layout.fragment_tracks), TracksFragmentVM.View2 {
    private var host: TracksListener? = null

    private val viewModel: TracksFragmentVM by aimViewModels()
    private val binding by FragmentBindingDelegate<FragmentTracksBinding>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Prefer the parent fragment as host, falling back to the context.
            val parent = parentFragment
            if (parent != null) {
                // If the parent is not a TracksListener, the context is cast instead. If that also
                // fails, the outer catch logs the error and host remains null.
                host = try {
                    parent as TracksListener
                } catch (e: ClassCastException) {
                    context as TracksListener
                }
            } else {
                host = context as TracksListener
            }
        } catch (e: ClassCastException) {
            Logger.e(this, "${context.javaClass.simpleName} must implement ${TracksListener::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        // setView comes first so that init already has this view available. A missing host passes
        // null.
        viewModel.init(host?.getPageIndexer())
    }

    override fun call(telephone: PhoneNumber) {
        host?.call(telephone)
    }

    override fun bindData(vm: TracksFragmentVM) {
        binding.viewModel = vm
        // Here lso is assigned when the data is bound, not in onViewCreated.
        binding.lso = viewLifecycleOwner
    }

    override fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>) {
        // The action sheet is shown by the host, not by this fragment.
        host?.displayBottomActionSheet(metadata, actions)
    }

    override fun email(email: EmailAddress) {
        host?.email(email)
    }

    override fun share(shareTrack: ShareTask) {
        host?.share(shareTrack)
    }

    override fun showInExternalBrowser(url: String) {
        // The URL is passed to the host as is, with no checks here.
        host?.showInExternalBrowser(url)
    }

    override fun text(telephone: PhoneNumber) {
        host?.text(telephone)
    }
}
