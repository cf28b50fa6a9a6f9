/*
 * Drives an area-picking screen: init copies the area list and config from TemplateAppCore, clears
 * the current area when onboarding, then binds the attached view. The callback keeps the disposer
 * it is handed and, when an area is picked, stores it through AreaManager and tells the view to
 * move on. onViewCleared disposes that disposer.
 */
package style.injection

import androidx.lifecycle.ViewModel
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable
import area.AreaManager
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.view.view.AreaSelectionCallback

class StyledView : ViewBoundViewModel<StyledView.AreaSelectionView>() {

    var areas: List<Startup.Area>? = null
    var areaConfig: Startup.AreaConfig? = null

    private var disposable: Disposable? = null

    // Keeps the disposer handed over by the area list and moves on once an area is picked
    var callback: AreaSelectionCallback = object : AreaSelectionCallback {

        override fun acquire(disposer: Disposable) {
            disposable = disposer
        }

        override fun onAreaSelected(area: Startup.Area) {
            AreaManager.setAppArea(area)
            view?.proceedToNextPage()
        }

    }

    interface AreaSelectionView : ViewBinderI<StyledView> {
        override fun bindData(viewModel: StyledView)

        fun proceedToNextPage()
    }

    fun init(onBoarding: Boolean) {
        areas = TemplateAppCore.areas
        areaConfig = TemplateAppCore.areaConfig

        if (onBoarding) AreaManager.clearCurrentArea(true)

        // With no view attached, nothing is bound here.
        view?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        // Nulling after dispose stops a repeated clear from disposing the same object twice.
        disposable = null
    }

    /**
     * init never sets it, so reading it before something else assigns it throws.
     */
    lateinit var style: Styles.Style
}
