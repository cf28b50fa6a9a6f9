/*
 * Holds one station app for a list row and, when the row is selected, passes that app to the bound
 * view through onAppSelected.
 */
package com.renvolia.templateapp.viewmodel.adapter.otherapps

import base.BaseViewModel
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles

class OtherAppVM : BaseViewModel<OtherAppVM.OtherAppView>() {

    interface OtherAppView : BaseView {
        override fun bindData(viewModel: ViewModel)
        fun bindData(vm: OtherAppVM) {}

        fun onAppSelected(app: Startup.Station.App)
    }

    var app: Startup.Station.App? = null

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    fun init(app: Startup.Station.App) {
        this.app = app
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun select() {
        // Does nothing until init has supplied an app or while no view is bound.
        app?.also { app -> view?.onAppSelected(app) }
    }
}
