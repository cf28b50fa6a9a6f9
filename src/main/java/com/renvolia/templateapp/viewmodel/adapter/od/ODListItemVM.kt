/*
 * Wraps one ODItemVM row with an optional MPU advert and forwards row taps to the view along with
 * the stored item. The child's player and downloadManager must be set before init, since init
 * calls ODItemVM.init at once.
 */
package com.renvolia.templateapp.viewmodel.adapter.od

import base.BaseViewModel

import rk.PlaybackService as PlayableService

import androidx.lifecycle.ViewModel

import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM

class ODListItemVM : BaseViewModel<ODListItemVM.ODListItemView>() {

    interface ODListItemView : BaseViewModel.BaseViewI<ODListItemVM> {
        override fun bindData(vm: ODListItemVM) {}

        fun onOdItemSelected(odItem: ODItem)
        fun onOptionSelected(optionType: OptionType, odItem: ODItem, vm: ODListItemVM)
    }

    private var odItem      : ODItem?   = null

    lateinit var strings    : Languages.Language.Strings

    val odItemVM    : ODItemVM by ChildAIMViewModelLazy(this, ODItemVM::class)
    val mpuAdVM     : MPUAdvertVM by ChildAIMViewModelLazy(this, MPUAdvertVM::class)

    fun init(theme: Startup.LayoutType, odItem: ODItem, playlist: List<ODItem>, advert: Startup.Advert? = null, position: Int) {
        // Set data
        this.odItem = odItem

        // Initialise the view model
        odItemVM.init(theme = theme, odItem = odItem, playlist = playlist)

        // Show the advert if one is configured
        if (advert != null) {
            // The advert view model is initialised only when an advert is supplied, and it
            // receives the row position.
            mpuAdVM.init(advert, position)
        }
    }

    fun isCurrentService(service: PlayableService) = odItemVM.isCurrentService(service)

    fun onMoreOptionSelected() {
        odItem?.let {
            // Passing this lets the handler reach this row's child view models.
            view?.onOptionSelected(OptionType.MORE, it, this)
        }
    }

    /**
     * Does nothing until init has stored an item, or while no view is attached.
     */
    fun onOdItemSelected() {
        odItem?.let {
            view?.onOdItemSelected(it)
        }
    }

}
