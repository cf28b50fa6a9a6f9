package toolbar

import base.BaseViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM

/**
 * Toolbar of the alarm settings screen: the shared toolbar titled with the station's alarm feature.
 * Cast and back are passed on to the view.
 */
class AlarmSettingsToolbarVM : BaseViewModel<AlarmSettingsToolbarVM.ToolbarVMCallback>() {

    interface ToolbarVMCallback : BaseViewModel.BaseViewI<AlarmSettingsToolbarVM> {
        override fun bindData(vm: AlarmSettingsToolbarVM) {}
        fun initMediaRouter()
        fun onBackPressed()
    }

    val tbViewVM: ToolbarViewVM by ChildAIMViewModelLazy(this, ToolbarViewVM::class)

    var toolbarVMCallback: ToolbarViewVM.ToolbarCallback = object : ToolbarViewVM.ToolbarCallback {
        override fun initMediaRouter() {
            view?.initMediaRouter()
        }

        override fun onSendRecordingSelected() {}

        override fun onDownloadsSelected() {}

        override fun onBackPressed() {
            view?.onBackPressed()
        }
    }

    fun init() {
        tbViewVM.setView(toolbarVMCallback)
        tbViewVM.init(
            TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.ALARM).firstOrNull()?.title
        )
        view?.bindData(this)
    }
}
