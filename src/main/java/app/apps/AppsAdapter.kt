package app.apps

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.binding.adapters.AdapterResources
import app.databinding2.OtherAppsGridCellBinding
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.adapter.otherapps.OtherAppVM

/**
 * Grid of the network's other apps (the startup feature's apps); a tap on a cell is handed to
 * [listener].
 */
class AppsAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    var apps: List<Startup.Station.App>,
    var listener: AppListener?,
) : AdapterResources.BaseAdapter<AppsAdapter.AppViewHolder>(), OtherAppVM.OtherAppView {

    interface AppListener {
        fun onAppSelected(app: Startup.Station.App)
    }

    class AppViewHolder(val binding: OtherAppsGridCellBinding) : AdapterResources.BaseViewHolder<OtherAppVM>(binding.root) {
        override fun setViewModel(vm: OtherAppVM) {
            super.setViewModel(vm)
            binding.setViewModel(vm)
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int = apps.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val binding = OtherAppsGridCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.setLifecycleOwner(lifecycleOwner)
        return AppViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val vm = recyclerViewAdapterAIMViewModelLazy(this, OtherAppVM::class).apply { view = this@AppsAdapter }
        vm.style = TemplateAppCore.currentStationStyle
        vm.init(apps[position])
        holder.setViewModel(vm)
    }

    // OtherAppVM.OtherAppView

    override fun bindData(viewModel: ViewModel) {}

    override fun onAppSelected(app: Startup.Station.App) {
        listener?.onAppSelected(app)
    }

    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }
}
