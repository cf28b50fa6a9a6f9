package app.actionsheet2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.actionsheet.BannerAction
import app.actionsheet.row.ActionSheetRowViewModel
import app.actionsheet.row.ActionSheetRowViewModel.ActionSheetViewModelView
import app.databinding2.ActionSheetRowBinding
import app.binding.adapters.AdapterResources.BaseViewHolder
import app.resources4.LayoutIds
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.styles.Styles

class ActionSheetAdapter(
    val style: Styles.Style,
    var lifecycleOwner: LifecycleOwner?,
    val primaryColor: Int?,
    val actions: List<BannerAction>,
    var listener: ActionSheetListener?
)
    : RecyclerView.Adapter<ActionSheetAdapter.ActionViewHolder>(),
        ActionSheetViewModelView
{

    /**
     * Listener interface
     */
    interface ActionSheetListener {
        fun onActionSelected(action: BannerAction)
    }

    /**
     * Binds data
     * @param viewModel the [ActionSheetRowViewModel]
     */
    override fun bindData(viewModel: ActionSheetRowViewModel) {
        // Only defers to the interface default; kept so the adapter satisfies the row view
        // contract.
        super.bindData(viewModel)
    }

    /**
     * Action selected
     * @param action the [BannerAction]
     */
    override fun actionSelected(action: BannerAction) {
        // Ignored after cleanUp, because the listener has been cleared.
        listener?.onActionSelected(action)
    }

    /**
     * Tidy up
     */
    fun cleanUp() {
        // Drops references to the listener and lifecycle owner so the adapter no longer holds them
        // once the sheet is gone.
        listener = null
        lifecycleOwner = null
    }

    /**
     * Action view holder
     */
    inner class ActionViewHolder (val binding: ActionSheetRowBinding) : BaseViewHolder<ActionSheetRowViewModel>(binding.root) {
        override fun cleanUp() {
            // The view is cleared before the model itself, so the row detaches before the view
            // model releases its state.
            binding.viewModel?.onViewCleared()
            binding.viewModel?.onCleared()
        }

        override fun setViewModel(viewModel: ActionSheetRowViewModel) {
            super.setViewModel(viewModel)
            // Every row reports to the adapter, which relays selections to the single listener.
            viewModel.view = this@ActionSheetAdapter
            binding.viewModel = viewModel
        }
    }

    /**
     * On create view holder
     * @param parent the parent [ViewGroup]
     * @param viewType the view type
     * @return the [ActionViewHolder]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ActionSheetRowBinding>(inflater, LayoutIds.action_sheet_row_item, parent, false)
        // Holders created after cleanUp get a null lifecycle owner, so LiveData bindings will not
        // observe.
        binding.lifecycleOwner = lifecycleOwner
        return ActionViewHolder(binding)
    }

    /**
     * Gets the count of items in the adapter
     * @return [Int]
     */
    override fun getItemCount(): Int {
        return actions.count()
    }

    /**
     * On bind view holder
     * @param holder the [ActionViewHolder]
     * @param position the position of the view holder
     */
    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        val action = actions[position]

        // A fresh view model is made on every bind, so recycled holders never share row state.
        val vm = ActionSheetRowViewModel()
        // Rows take the style and primaryColor passed to this adapter.
        vm.init(style, primaryColor, action)
        holder.setViewModel(vm)
    }

}
