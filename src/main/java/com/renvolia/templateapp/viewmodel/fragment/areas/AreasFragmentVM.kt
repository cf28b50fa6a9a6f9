/*
 * Backs the area selection screen. init copies the area list and config from TemplateAppCore, and
 * during onboarding it clears the current area before the view binds. The view reports a pick
 * through callback, which sets the app area and asks the view to move on. onViewCleared disposes
 * whatever disposer the view handed over through acquire.
 */
package com.renvolia.templateapp.viewmodel.fragment.areas

import androidx.lifecycle.ViewModel
import area.AreaManager
import base.BaseViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.view.view.AreaSelectionCallback
import app.resource.Disposable as Disposer

class AreasFragmentVM : BaseViewModel<AreasFragmentVM.AreasView>() {

    lateinit var style: Styles.Style

    var areas: List<Startup.Area>? = null
    var areaConfig: Startup.AreaConfig? = null

    fun init(onBoarding: Boolean) {
        areas = TemplateAppCore.areas
        areaConfig = TemplateAppCore.areaConfig
        // Outside onboarding, the area already chosen is left in place.
        if (onBoarding) AreaManager.clearCurrentArea(true)
        view?.bindData(this)
    }

    private var disposable: Disposer? = null

    var callback: AreaSelectionCallback = object : AreaSelectionCallback {
        override fun acquire(disposer: Disposer) {
            disposable = disposer
        }

        override fun onAreaSelected(area: Startup.Area) {
            AreaManager.setAppArea(area)
            view?.proceedToNextPage()
        }
    }

    override fun onViewCleared() {
        super.onViewCleared()

        disposable?.dispose()
        // Dropping the reference means a later clear will not dispose the same disposer a second
        // time.
        disposable = null
    }

    interface AreasView : BaseViewModel.BaseViewI<AreasFragmentVM> {
        override fun bindData(viewModel: AreasFragmentVM)

        fun proceedToNextPage()
    }

}
