/*
 * Holds one OD item for a content belt: init stores it and passes it, with the theme and playlist,
 * to an ODItemVM child. Selection reports the item to the view, and the playback toggle goes to
 * the child and then to the view.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.od

import base.BaseViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM

class ContentBeltODItemVM :
    BaseViewModel<ContentBeltODItemVM.View>() {
    interface View : BaseViewModel.BaseViewI<ContentBeltODItemVM> {
        override fun bindData(vm: ContentBeltODItemVM) {

        }

        fun odItemSelected(odItem: ODItem)

        fun onPlaybackToggle()
    }

    private val odItemVMLazy: Lazy<ODItemVM> = ChildAIMViewModelLazy(this, ODItemVM::class)
    val odItemVM by odItemVMLazy

    lateinit var strings: Languages.Language.Strings

    /**
     * Set only by init, so calling onODItemSelected before init throws because the lateinit is
     * unassigned.
     */
    lateinit var odItem: ODItem

    fun init(
        theme: Startup.LayoutType,
        odItem: ODItem,
        playlist: List<ODItem>,
        feature: Startup.Station.Feature
    ) {
        this.odItem = odItem
        odItemVM.init(theme, odItem, playlist)
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun onODItemSelected() {
        view?.odItemSelected(odItem)
    }

    fun onPlaybackToggle() {
        // The child toggles playback before the view is told.
        odItemVM.onPlaybackToggle()
        view?.onPlaybackToggle()
    }
}
