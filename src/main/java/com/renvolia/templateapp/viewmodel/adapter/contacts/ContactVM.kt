/*
 * Backs one contact row: init stores the Contact, and select hands it to the attached view, doing
 * nothing until init has run or while no view is set.
 */
package com.renvolia.templateapp.viewmodel.adapter.contacts

import base.BaseViewModel
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.contacts.Contact

class ContactVM : BaseViewModel<ContactVM.ContactView>() {

    // model
    var contact:Contact?             = null

    // styles
    lateinit var    strings:Languages.Language.Strings
    lateinit var        style:Styles.Style

    fun init(contact:Contact) {
        this.contact = contact
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun select() {
        contact?.run {
            view?.onContactSelected(this)
        }
    }

    //region view

    interface ContactView:BaseViewModel.BaseViewI<ContactVM> {

        fun onContactSelected(contact: Contact)

        override fun bindData(vm: ContactVM) {

        }
    }

    //endregion view

}
