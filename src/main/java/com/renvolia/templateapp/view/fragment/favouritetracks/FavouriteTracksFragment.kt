/*
 * Shows a favourite-tracks screen through FavouriteTracksFragmentVM and forwards the model's share
 * and bottom-action-sheet requests to a listener chosen at attach time. onAttach resolves that
 * listener first. onViewCreated then registers this fragment as the model's view and initialises
 * the model with the listener's page indexer. If neither the parent fragment nor the host
 * implements the listener interface, the failure is only logged: init receives null and the
 * forwarded calls do nothing.
 */
package com.renvolia.templateapp.view.fragment.favouritetracks

import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentFavouriteTracksBinding
import com.renvolia.templateapp.viewmodel.fragment.favouritetracks.FavouriteTracksFragmentVM
import app.logging3.Logger
import app.share.ShareSheet as ShareTask

class FavouriteTracksFragment : BaseFragment(Layout.fragment_favourite_tracks),
    FavouriteTracksFragmentVM.FavouriteTracksView {

    /**
     * Stays null when no candidate implements the interface; every use goes through a safe call.
     */
    private var listener: FavouriteTracksFragmentListener? = null

    //region ViewBinding
    private val viewModel: FavouriteTracksFragmentVM by aimViewModels()
    private val binding: FragmentFavouriteTracksBinding by FragmentBindingDelegate()

    override fun bindData(vm: FavouriteTracksFragmentVM) {
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }
    //endregion

    //region FavouriteTracksFragmentVM.FavouriteTracksView Implementation
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Prefer the parent fragment as listener, falling back to the host context
            listener = if (parentFragment != null)
                try {
                    // A failed cast here falls back to the host context, and only if that cast
                    // also fails does the outer catch log.
                    parentFragment as FavouriteTracksFragmentListener
                } catch (e: ClassCastException) {
                    context as FavouriteTracksFragmentListener
                }
            else context as FavouriteTracksFragmentListener
        } catch (e: ClassCastException) {
            // The message names only the context's class, even when the parent fragment was tried
            // first.
            Logger.e(this,"${context.javaClass.simpleName} must implement ${FavouriteTracksFragmentListener::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.view = this@FavouriteTracksFragment
        // Relies on onAttach having already run; a null listener yields a null page indexer here.
        viewModel.init(listener?.pageIndexer)
    }

    override fun share(shareTrack: ShareTask) {
        listener?.share(shareTrack)
    }

    override fun displayBottomActionSheet(
        metadata: ActionSheetMetadata,
        actions: List<ActionSheetAction>
    ) {
        listener?.displayBottomActionSheet(metadata, actions)
    }
    //endregion
}
