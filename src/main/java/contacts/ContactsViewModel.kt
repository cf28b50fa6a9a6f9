/*
 * Exposes the contact list and turns a selected contact's type into a request to the bound view to
 * reach the current station by call, WhatsApp, SMS, email or recorded message. init loads the
 * contacts, records the contacts page on the optional PageIndexer, then binds itself to the view.
 * The selection callback keeps the Disposable it receives through acquire, and onViewCleared
 * disposes it. Station details are read from TemplateAppCore at selection time. When a nullable
 * detail is missing, that action is skipped without telling the view.
 */
package contacts

import androidx.lifecycle.ViewModel
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable
import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import app.share.WhatsAppLauncher
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.contacts.Contact
import com.renvolia.templateapp.model.contacts.ContactManager
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.ContactSelectionCallback

class ContactsViewModel : ViewBoundViewModel<ContactsViewModel.ContactsView>() {

    interface ContactsView : ViewBoundViewModel.ViewBinderI<ContactsViewModel> {
        fun whatsAppStation(whatsApp: WhatsAppLauncher)
        fun emailStation(email: ShareIntentSender)
        fun callStation(telephone: PhoneIntentSender)
        fun textStation(telephone: PhoneIntentSender, message: String)
        fun recordMessageForStation(emailAddresses: Array<String>)
    }

    /**
     * Set by the callback's acquire and released in onViewCleared. Each acquire overwrites the
     * reference held before it.
     */
    private var disposer: Disposable? = null

    /**
     * Stays null until init copies ContactManager.contacts into it.
     */
    var contacts: List<Contact>? = null

    var callback: ContactSelectionCallback = object : ContactSelectionCallback {
        override fun acquire(disposer: Disposable) {
            this@ContactsViewModel.disposer = disposer
        }

        override fun onContactSelected(item: Contact) {
            // view is read null-safely in every branch, so a selection made while no view is bound
            // changes nothing.
            when (item.type) {

                Contact.ContactType.CALL -> {
                    // call station
                    TemplateAppCore.getCurrentStationTelephone()?.let { callStation ->
                        view?.callStation(PhoneIntentSender(callStation))
                    }
                }

                Contact.ContactType.WHATSAPP -> {
                    // message station through whatsapp
                    TemplateAppCore.getCurrentStationWhatsApp()?.let {
                        view?.whatsAppStation(WhatsAppLauncher(it))
                    }
                }

                Contact.ContactType.SMS -> {
                    // message station through text
                    TemplateAppCore.getCurrentStationSMSNumber()?.let {
                        // The text request goes out only when an SMS number exists. A missing
                        // prefix does not block it.
                        view?.textStation(PhoneIntentSender(it), TemplateAppCore.getCurrentStationSMSPrefix()
                                ?: "")
                    }
                }

                Contact.ContactType.EMAIL -> {
                    // email station
                    TemplateAppCore.getCurrentStationEmail()?.let {
                        view?.emailStation(ShareIntentSender(arrayOf(it)))
                    }
                }

                Contact.ContactType.RECORD -> {
                    // record a message
                    view?.recordMessageForStation(TemplateAppCore.getCurrentStationRecordAudioEmails())
                }
            }
        }
    }

    fun init(pageIndexer: PageIndexer?) {
        // Contacts are assigned before bindData, so the view already sees them when bound. The
        // page call uses first(), which throws unless the current station has at least one CONTACT
        // feature.
        contacts = ContactManager.contacts

        // store current page
        pageIndexer?.setPageAndNotifyListeners(
            PageIndexer.Page.CONTACTS,
            TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.CONTACT).first()
        )

        view?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposer?.dispose()
        // Clearing the reference keeps a second onViewCleared from disposing the same object
        // again.
        disposer = null
    }

}
