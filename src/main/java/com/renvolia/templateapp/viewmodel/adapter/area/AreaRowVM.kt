/*
 * Backs one area row: it holds a Startup.Area and keeps isSelected equal to whether that area is
 * the one held in the shared TemplateAppCore.appAreaObs field. init must run first. It subscribes
 * areaCallback to that field and computes the initial state, and each later change of the field
 * recomputes it until onCleared unsubscribes. Taps go through selectArea to the attached view,
 * which decides what to do with the area.
 */
package com.renvolia.templateapp.viewmodel.adapter.area

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles

class AreaRowVM : BaseViewModel<AreaRowVM.AreaRowView>() {

    // model
    var area:Startup.Area?              = null
    private var appAreaField:ObservableField<Startup.Area?>?    = null

    // theming
    lateinit var primaryColor:ThemeColor
    lateinit var     style:Styles.Style

    // ui
    var isSelected       =  MutableLiveData(false)

    /**
     * Reads the area property rather than keeping init's argument, so it compares whatever area
     * was last assigned.
     */
    private val areaCallback:Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender:Observable, propertyId:Int) {
                updateSelected(area, appAreaField)
            }
        }

    private fun updateSelected(area:Startup.Area?, currentArea:ObservableField<Startup.Area?>?) {
        if (area == null) return
        if (currentArea != null) {
            // This is an identity comparison, so an equal but distinct Area instance counts as not
            // selected.
            isSelected.value = currentArea.get() === area
        }
    }

    fun init(area:Startup.Area) {
        this.area        = area
        this.appAreaField = TemplateAppCore.appAreaObs
        appAreaField?.addOnPropertyChangedCallback(areaCallback)
        updateSelected(area, appAreaField)
    }

    override fun onCleared() {
        super.onCleared()
        appAreaField?.removeOnPropertyChangedCallback(areaCallback)
    }

    fun selectArea() {
        area?.run {
            view?.onAreaSelected(this)
        }
    }

    //region view

    interface AreaRowView:BaseViewModel.BaseViewI<AreaRowVM> {

        fun onAreaSelected(area:Startup.Area)

        override fun bindData(vm: AreaRowVM) {

        }
    }

    //endregion view

}
