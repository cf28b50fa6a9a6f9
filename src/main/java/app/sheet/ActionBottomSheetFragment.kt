package app.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.binding.FragmentBindingDelegate
import app.databinding2.FragmentActionBottomSheetBinding
import app.resources4.LayoutIds
import app.resources4.ThemeStyles
import ui.actionsheet.ActionSheetViewModel
import com.renvolia.templateapp.core.aimViewModels

class ActionBottomSheetFragment : HiltBottomSheetFragment(), ActionSheetViewModel.ActionSheetView {
    companion object {
        /** Factory, setting up the [ActionBottomSheetFragment] instance */
        fun newInstance(
            /** The [BannerContent] metadata for the sheet */
            metadata: BannerContent,
            /** The [BannerAction]s to make available in the sheet */
            actions: List<BannerAction>,
            /** The [ActionSheetListener] interface */
            listener: ActionSheetListener?,
        ) = ActionBottomSheetFragment().apply { setStyle(ThemeStyles.SheetDialog, ThemeStyles.SheetDialog) }
            .also {
                it.metadata = metadata
                it.actions = actions
                // The listener is held directly, so it does not outlive this instance if the
                // fragment is re-created.
                it.listener = listener
            }
    }

    // View
    val binding: FragmentActionBottomSheetBinding by FragmentBindingDelegate()

    // View models
    private val viewModel: ActionSheetViewModel by aimViewModels()

    /**
     * Set only by newInstance; these fields are not written to arguments (the actions hold
     * functions, which cannot go in a Bundle), so a fragment re-created by the system sees them as
     * null and passes on those its view model kept through a config change.
     */
    private var actions: List<BannerAction>? = null

    private var metadata: BannerContent? = null

    // Callback
    private var listener: ActionSheetListener? = null

    // ActionSheetViewModel.ActionSheetView

    override fun close() {
        // Closing from the view model dismisses the whole dialog, not just the content.
        dismiss()
    }

    override fun bindData(vm: ActionSheetViewModel) {
        binding.viewModel = vm
        // The view lifecycle owner lets LiveData bindings stop updating once the sheet's view is
        // destroyed.
        binding.lso = viewLifecycleOwner
    }

    // Fragment

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?,
    ): View = inflater.inflate(LayoutIds.fragment_action_bottom_sheet, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is registered before init, so bindData can run from inside init with the view
        // ready.
        viewModel.setView(this)
        // May pass null metadata or actions when the fragment was not built through newInstance
        // and its view model holds none.
        viewModel.init(metadata ?: viewModel.metadata, actions ?: viewModel.actions)
    }
}
