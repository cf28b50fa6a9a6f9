/*
 * Backs the areas screen. init stores the onBoarding flag, starts the wearable child with the
 * current View, copies the area configuration from TemplateAppCore and then binds itself to the
 * View. The navigation listener turns a navigation click into the View's onBackPressed. Through
 * acquire it also hands over a Disposer, which is disposed and dropped in onViewCleared, while
 * onCleared nulls the listener itself.
 */
package com.renvolia.templateapp.viewmodel.activity.areas

import base.BaseViewModel
import app.binding.adapters.NavigationClickListener
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.resource.Disposable as Disposer
import wearable.WearableVM
import station.StationChangeListener

class AreasActivityVM : BaseViewModel<AreasActivityVM.View>() {

    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    var onBoarding = false

    interface View : BaseViewModel.BaseViewI<AreasActivityVM>, StationChangeListener {
        fun onBackPressed()
    }

    var navigationClickListener : NavigationClickListener? = object : NavigationClickListener {
        override fun onNavigationClick() {
            view?.onBackPressed()
        }

        override fun acquire(disposer: Disposer) {
            // A later acquire replaces any Disposer held before without disposing it, so only the
            // latest one is released in onViewCleared.
            this@AreasActivityVM.disposer = disposer
        }
    }
    override fun onCleared() {
        super.onCleared()

        // clear click listener
        navigationClickListener = null
    }

    //region UI controls //////////////////////////////////////////////////////////////////////////////////////////////

    var areaConfig : Startup.AreaConfig? = null


    //endregion UI controls

    //region Init /////////////////////////////////////////////////////////////////////////////////////////////////////

    val wearableVM : WearableVM by ChildAIMViewModelLazy(this, WearableVM::class)

    fun init(
        onBoarding: Boolean
    ) {
        this.onBoarding = onBoarding

        wearableVM.init(this@AreasActivityVM.view)

        // The reference is read once here. If TemplateAppCore.areaConfig is reassigned later, this
        // field keeps the old value until init runs again.
        areaConfig = TemplateAppCore.areaConfig

        //View
        view?.bindData(this)
    }

    private var disposer : Disposer? = null

    override fun onViewCleared() {
        super.onViewCleared()

        // Releasing here ties the acquired resource to the View's lifetime rather than the view
        // model's. Nulling afterwards prevents a second dispose of the same Disposer if
        // onViewCleared runs again.
        disposer?.dispose()
        disposer = null
    }

    //endregion Init

}
