/*
 * RecyclerView adapter that shows one data-bound row per Startup.Area and reports row taps to an
 * AreaSelectionListener. Each bind obtains a row view model, makes this adapter its view,
 * initialises it with the area and hands it to the holder, whose binding exposes it to the layout.
 * cleanUp drops the callback, context and lifecycle owner, after which selections go nowhere.
 */
package app.startup.area

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.binding.adapters.AdapterResources
import app.databinding2.AreaRowBinding
import com.renvolia.templateapp.viewmodel.adapter.area.AreaRowVM as AreaRowViewModel
import com.renvolia.templateapp.viewmodel.adapter.area.AreaRowVM.AreaRowView as AreaViewModelListener
import app.resources4.LayoutIds
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup

class AreaAdapter(
        var context: Context?,
        var lifecycleOwner : LifecycleOwner?,
        var areas : List<Startup.Area>,
        var callback : AreaSelectionListener?
) : AdapterResources.BaseAdapter<AreaAdapter.AreaViewHolderBase>(),
        AreaViewModelListener {

    // MARK: - CleanUp
    override fun cleanUp() {
        callback = null

        context = null
        lifecycleOwner = null
    }
    // endregion

    // MARK: - AdapterResources.BaseAdapter implementation
    override fun getItemCount(): Int = areas.size
    // endregion

    // region AreaViewModelListener implementation
    override fun onAreaSelected(area: Startup.Area) {
        callback?.onAreaSelected(area)
    }

    override fun bindData(viewModel: AreaRowViewModel) {
        // Explicitly calls the AreaRowView interface's own bindData, because the qualified super
        // picks that supertype's implementation.
        super<AreaViewModelListener>.bindData(viewModel)
    }
    // endregion

    // region RecyclerView.Adapter implementation
    override fun onBindViewHolder (
            holder : AreaViewHolderBase ,
            position : Int) {
        // Get the data model based on position
        val area : Startup.Area = areas[position]

        // A row view model is requested on every bind, not once per holder, and is set up from the
        // area at this position.
        val viewModel = recyclerViewAdapterAIMViewModelLazy(
            adapter = this,
            viewModelClass = AreaRowViewModel::class
        )

        // The view is set before init so the row's selection events route back to this adapter and
        // then on to callback.
        viewModel.setView(this)
        viewModel.init(area)
        holder.setViewModel(vm = viewModel)
    }

    override fun onCreateViewHolder (
            parent : ViewGroup ,
            viewType : Int) : AreaViewHolderBase {
        // binding
        val binding : AreaRowBinding = DataBindingUtil.inflate (
                LayoutInflater.from (parent.context) ,
                LayoutIds.area_row ,
                parent ,
                false)
        // set lifecycle owner
        binding.setLifecycleOwner(lifecycleOwner)
        // create holder
        return AreaViewHolder (binding)
    }
    // endregion

    // region interfaces
    interface AreaSelectionListener {
        fun onAreaSelected(area: Startup.Area)
    }
    // endregion

    // region ViewHolder classes
    abstract class AreaViewHolderBase(view : View) : AdapterResources.BaseViewHolder<AreaRowViewModel>(view)

    // region AreaViewHolder
    class AreaViewHolder(val binding : AreaRowBinding) : AreaViewHolderBase(binding.root) {
        /**
         * Only defers to the base cleanup; the binding itself is not cleared here.
         */
        override fun cleanUp() {
            super.cleanUp()

        }
        override fun setViewModel(vm: AreaRowViewModel) {
            super.setViewModel(vm)
            // Assigning binding.viewModel exposes the row model to the area_row layout's binding
            // expressions.
            binding.viewModel = vm
        }
    }
    // endregion
    // endregion
}
