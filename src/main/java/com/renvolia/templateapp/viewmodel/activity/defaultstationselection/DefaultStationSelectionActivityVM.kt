/*
 * Backs the default station selection screen. init stores the onBoarding flag, starts the wearable
 * child with the current View, reads the user select default station definition from
 * TemplateAppCore and binds itself to the View. A loading LiveData that starts as false is exposed
 * for the View to observe. A navigation click maps to onBackPressed, and a Disposer acquired
 * through the listener is released in onViewCleared.
 */
package com.renvolia.templateapp.viewmodel.activity.defaultstationselection

import base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import app.binding.adapters.NavigationClickListener
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.resource.Disposable as Disposer
import wearable.WearableVM
import station.StationChangeListener

class DefaultStationSelectionActivityVM : BaseViewModel<DefaultStationSelectionActivityVM.View>() {

    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    var onBoarding = false

    interface View : BaseViewModel.BaseViewI<DefaultStationSelectionActivityVM>, StationChangeListener {
        fun onBackPressed()
    }

    //region UI controls //////////////////////////////////////////////////////////////////////////////////////////////

    var userSelectDefaultStationDefinition : Startup.UserSelectDefaultStationDefinition? = null

    /**
     * Starts as false, so observers see not loading until setLoading(true) is called.
     */
    var loading = MutableLiveData(false)
    /**
     * Assigning MutableLiveData.value is allowed only on the main thread, so this must be called
     * there; observers are then notified of the new value.
     */
    fun setLoading(_loading: Boolean) {
        loading.value = _loading
    }

    //endregion UI controls

    //region Init /////////////////////////////////////////////////////////////////////////////////////////////////////

    val wearableVM : WearableVM by ChildAIMViewModelLazy(this, WearableVM::class)

    var navigationClickListener : NavigationClickListener? = object : NavigationClickListener {
        override fun onNavigationClick() {
            view?.onBackPressed()
        }

        override fun acquire(disposer: Disposer) {
            // A second acquire replaces the first Disposer without disposing it.
            this@DefaultStationSelectionActivityVM.disposer = disposer
        }
    }

    fun init(
        onBoarding: Boolean
    ) {
        this.onBoarding = onBoarding

        wearableVM.init(this@DefaultStationSelectionActivityVM.view)

        // Read once here; later changes in TemplateAppCore are seen only after init runs again.
        userSelectDefaultStationDefinition = TemplateAppCore.getUserSelectDefaultStationDefinition()

        //View
        view?.bindData(this)
    }

    private var disposer : Disposer? = null

    override fun onViewCleared() {
        super.onViewCleared()

        // Nulling after dispose keeps a repeated onViewCleared from disposing the same Disposer
        // twice.
        disposer?.dispose()
        disposer = null
    }

    //endregion Init

}
