/*
 * Shows favourite tracks in a fragment that passes action-sheet and share requests on to a host
 * found when it attaches, either the parent fragment or the activity. onAttach resolves that host.
 * onViewCreated then registers the fragment as the view model's view and starts it with the host's
 * page indexer, so attaching must come before view creation. bindData puts the view model and the
 * view lifecycle owner into the layout binding.
 */
package app.favourites

import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentFavouriteTracksBinding
import app.inject2.FavouriteTracksViewModel
import app.logging3.e
import app.share.ShareSheet

class FavouriteTracksFragment : FavouriteTracksFragmentBase(R.layout.fragment_favourite_tracks),
    FavouriteTracksViewModel.FavouriteTracksView {

    private var listener: FavouriteTracksHost? = null

    private val viewModel: FavouriteTracksViewModel by aimViewModels()

    private val binding: FragmentFavouriteTracksBinding by FragmentBindingDelegate()

    /**
     * With no host resolved, this returns Unit and the request is dropped silently.
     */
    override fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>) =
        listener?.displayBottomActionSheet(metadata, actions) ?: Unit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Prefer the parent fragment as host, falling back to the activity
            val parent = parentFragment
            listener = if (parent == null) {
                context as FavouriteTracksHost
            } else {
                // A parent that is not a host falls back to the activity. If the activity is not
                // one either, the outer catch logs it and listener stays null.
                try {
                    parent as FavouriteTracksHost
                } catch (e: ClassCastException) {
                    context as FavouriteTracksHost
                }
            }
        } catch (ex: ClassCastException) {
            e(
                "${context.javaClass.simpleName} must implement ${FavouriteTracksHost::class.java.simpleName}"
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.view = this
        // With no host, init receives a null page indexer.
        viewModel.init(listener?.pageIndexer)
    }

    override fun share(shareTrack: ShareSheet) = listener?.share(shareTrack) ?: Unit

    override fun bindData(vm: FavouriteTracksViewModel) {
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }
}
