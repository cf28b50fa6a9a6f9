/*
 * Shows a track list and hands its user actions to a host. When attached, the fragment picks its
 * TracksListener from the parent fragment, falling back to the hosting context. Once the view
 * exists, it registers itself as the TrackListViewModel's view and initializes that model with the
 * listener's page indexer. Each contact, share, browser and action-sheet request the view model
 * makes through TrackListView is forwarded unchanged to the listener. Each request is dropped when
 * no listener was found.
 */
package app.tracks2

import android.content.Context
import android.os.Bundle
import android.view.View
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.binding.FragmentBindingDelegate
import app.logging3.error
import app.resources4.LayoutIds
import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import app.share.ShareSheet
import app.tracks.TrackListViewModel.TrackListView
import app.tracks.TrackListViewModel
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentTracksBinding

class TracksFragment : BaseTracksFragment(LayoutIds.fragment_tracks), TrackListView {

        private val bindingDelegate = FragmentBindingDelegate<FragmentTracksBinding>()

        private var listener: TracksListener? = null



        override fun onAttach(context: Context) {
            super.onAttach(context)

            // A parent fragment that does not implement TracksListener falls through to the
            // context. If the context also fails the cast, the outer catch only logs, so listener
            // keeps its previous value and later forwards may do nothing.
            try {
                listener = if (parentFragment == null) context as TracksListener

                else try {
                    parentFragment as TracksListener?
                } catch (e: ClassCastException) {
                    context as TracksListener
                }

            } catch (e: ClassCastException) {
                error("${context.javaClass.simpleName} must implement ${TracksListener::class.java.simpleName}")
            }
        }

        override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
        ) {
            // The view is set before init so the model has somewhere to send its events; with no
            // listener, the page indexer passed is null.
            viewModel.setView(this)
            viewModel.init(
                pageIndexer = listener?.pageIndexer
            )
        }



        // -------------------------------------------------------------------------------------------------------------
        // Lazy objects
        // -------------------------------------------------------------------------------------------------------------

        private val binding by bindingDelegate
        private val viewModel by aimViewModels<TrackListViewModel>()



        // -------------------------------------------------------------------------------------------------------------
        // Binding/Rebinding - DO NOT CREATE VIEW MODELS HERE!!
        // -------------------------------------------------------------------------------------------------------------

        override fun bindData(vm: TrackListViewModel) {
            binding.viewModel = vm
            // Gives the binding the view's lifecycle owner rather than the fragment's own.
            binding.lso = viewLifecycleOwner
        }



        // -------------------------------------------------------------------------------------------------------------
        // Interaction events with viewModel
        // -------------------------------------------------------------------------------------------------------------

        override fun call(telephone: PhoneIntentSender) { listener?.call(telephone)
        }

        /**
         * Like the other forwarding methods, this relies on onAttach having set a listener; with a
         * null listener the request is silently ignored.
         */
        override fun text(telephone: PhoneIntentSender) {
            listener?.text(telephone)
        }

        override fun email(email: ShareIntentSender) { listener?.email(email)
        }

        override fun share(shareTrack: ShareSheet) {
            listener?.share(shareTrack)
        }

        override fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>) {
            listener?.displayBottomActionSheet(metadata, actions)
        }

        override fun showInExternalBrowser(url: String) {
            listener?.showInExternalBrowser(url)
        }

}
