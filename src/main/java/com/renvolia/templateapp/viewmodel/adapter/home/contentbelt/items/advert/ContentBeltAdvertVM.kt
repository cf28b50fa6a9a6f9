/*
 * Wraps an MPUAdvertVM child so a content belt can show an advert: the child is reached through a
 * Lazy tied to this view model, and init passes the advert and position straight to it.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.advert

import base.BaseViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM

class ContentBeltAdvertVM :
    BaseViewModel<ContentBeltAdvertVM.View>() {

    interface View : BaseViewModel.BaseViewI<ContentBeltAdvertVM> {
        override fun bindData(vm: ContentBeltAdvertVM) {

        }
    }

    private val mpuAdVMLazy: Lazy<MPUAdvertVM> = ChildAIMViewModelLazy(this, MPUAdvertVM::class)
    val mpuAdVM by mpuAdVMLazy

    fun init(advert: Startup.Advert, position: Int) = mpuAdVM.init(advert, position)

}
