/*
 * Backs one list row by owning a lazily created child WebDetailItemViewVM. init stores the feature
 * and link and forwards both to that child, and onSelected reports the stored link to the view.
 */
package com.renvolia.templateapp.viewmodel.adapter.web

import base.BaseViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup

class WebDetailListItemViewVM : BaseViewModel<WebDetailListItemViewVM.View>() {
    private var feature: Startup.Station.Feature? = null
    private var webLink: Startup.Station.Link? = null
    private val itemViewVMLazy: Lazy<WebDetailItemViewVM> = ChildAIMViewModelLazy(this, WebDetailItemViewVM::class)

    fun getItemViewVM(): WebDetailItemViewVM = itemViewVMLazy.value

    fun init(feature: Startup.Station.Feature, webLink: Startup.Station.Link) {
        this.webLink = webLink
        this.feature = feature
        getItemViewVM().init(feature, webLink)
    }

    /**
     * Does nothing if init has not run, because webLink is then null, or if no view is attached.
     */
    fun onSelected() {
        webLink?.let {
            getView()?.onWebLinkSelected(it)
        }
    }

    interface View : BaseViewModel.BaseViewI<WebDetailListItemViewVM> {
        override fun bindData(vm: WebDetailListItemViewVM) {}

        fun onWebLinkSelected(webLink: Startup.Station.Link)
    }
}
