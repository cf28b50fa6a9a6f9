package scheduletoolbar

import base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM

/**
 * Toolbar of the schedule screen: the shared toolbar titled with the station's schedule feature,
 * not elevated because the day tabs sit under it. Cast and back are passed on to the view.
 */
class ScheduleToolbarVM : BaseViewModel<ScheduleToolbarVM.View2>() {

    interface View2 : BaseViewModel.BaseViewI<ScheduleToolbarVM> {
        override fun bindData(vm: ScheduleToolbarVM) {}
        fun initMediaRouter()
        fun onBackPressed()
    }

    val tbViewVM: ToolbarViewVM by ChildAIMViewModelLazy(this, ToolbarViewVM::class)
    val elevateToolbar = MutableLiveData<Boolean>()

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
            TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SCHEDULE).firstOrNull()?.title
        )
        elevateToolbar.value = false
        view?.bindData(this)
    }
}
