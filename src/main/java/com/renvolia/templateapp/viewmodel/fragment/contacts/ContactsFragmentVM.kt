/*
 * Backs the station contacts screen. init loads the contact list, reports the CONTACTS page to an
 * optional page indexer and binds the view. Selecting a contact maps its type to a view action
 * built from the current station's details, and the action is skipped when that detail is missing.
 * The view's disposer is kept through the callback and disposed when the view is cleared.
 */
package com.renvolia.templateapp.viewmodel.fragment.contacts

import androidx.lifecycle.ViewModel
import base.BaseViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.contacts.Contact
import com.renvolia.templateapp.model.contacts.ContactManager
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.ContactSelectionCallback
import app.share.ShareIntentSender as EmailAddress
import app.share.PhoneIntentSender as PhoneNumber
import app.share.WhatsAppLauncher as WhatsAppContact
import app.resource.Disposable as Disposer

class ContactsFragmentVM : BaseViewModel<ContactsFragmentVM.ContactsView>() {

    var contacts: List<Contact>? = null

    fun init(pageIndexer: PageIndexer?) {
        contacts = ContactManager.contacts
        pageIndexer?.let {
            // Requires the current station to have at least one CONTACT feature, because first()
            // throws NoSuchElementException on an empty list. Only that first feature is passed to
            // the page indexer.
            with(TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.CONTACT).first()) {
                it.setPageAndNotifyListeners(PageIndexer.Page.CONTACTS, this)
            }
        }
        view?.bindData(this)
    }

    private var disposable: Disposer? = null

    var callback: ContactSelectionCallback = object : ContactSelectionCallback {
        override fun acquire(disposer: Disposer) {
            disposable = disposer
        }

        override fun onContactSelected(item: Contact) {
            // CALL, WHATSAPP, SMS and EMAIL act only when the station supplies a matching non-null
            // value. RECORD always calls the view with whatever addresses exist, and any other
            // type does nothing.
            when (item.type) {
                Contact.ContactType.CALL -> {
                    TemplateAppCore.getCurrentStationTelephone()?.let {
                        view?.callStation(PhoneNumber(it))
                    }
                }
                Contact.ContactType.WHATSAPP -> {
                    TemplateAppCore.getCurrentStationWhatsApp()?.let {
                        view?.whatsAppStation(WhatsAppContact(it))
                    }
                }
                Contact.ContactType.SMS -> {
                    TemplateAppCore.getCurrentStationSMSNumber()?.let {
                        // A missing SMS prefix becomes an empty message, so the view still gets
                        // the number but no preset text.
                        view?.textStation(PhoneNumber(it), TemplateAppCore.getCurrentStationSMSPrefix() ?: "")
                    }
                }
                Contact.ContactType.EMAIL -> {
                    TemplateAppCore.getCurrentStationEmail()?.let {
                        // The single station address is wrapped in a one-element array, the form
                        // the email sender's constructor takes.
                        view?.emailStation(EmailAddress(arrayOf(it)))
                    }
                }
                Contact.ContactType.RECORD -> {
                    val recordEmails: Array<String> = TemplateAppCore.getCurrentStationRecordAudioEmails()
                    view?.recordMessageForStation(recordEmails)
                }
                else -> {}
            }

        }
    }

    override fun onViewCleared() {
        super.onViewCleared()

        disposable?.dispose()
        disposable = null
    }

    /**
     * Each action method receives a ready-built sender, or for recording the list of addresses;
     * the view decides how to launch it.
     */
    interface ContactsView : BaseViewModel.BaseViewI<ContactsFragmentVM> {
        override fun bindData(viewModel: ContactsFragmentVM)
        fun callStation(telephone: PhoneNumber)
        fun textStation(telephone: PhoneNumber, message: String)
        fun whatsAppStation(whatsApp: WhatsAppContact)
        fun emailStation(email: EmailAddress)
        fun recordMessageForStation(emailAddresses: Array<String>)
    }

}
