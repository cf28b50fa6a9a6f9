/*
 * Shows the contacts screen and passes every contact action from its view model on to a listener:
 * calling, emailing, texting, WhatsApp and recording a message. onAttach looks for that listener
 * on the parent fragment first, then on the host context. onViewCreated registers this fragment as
 * the view model's ContactsView and calls init with the listener's page indexer, or null when no
 * listener was found. Each action is dropped without error while the listener is null.
 */
package com.renvolia.templateapp.view.fragment.contacts

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import contacts.ContactsViewModel
import app.ui.contacts.StationListener as ContactsListener
import androidx.fragment.app.Fragment
import app.databinding2.FragmentContactsBinding
import app.logging3.Logger
import app.share.ShareIntentSender as EmailAddress
import app.share.PhoneIntentSender as PhoneNumber
import app.share.WhatsAppLauncher as WhatsAppContact

class ContactsFragment : Fragment(Layout.fragment_contacts),
    ContactsViewModel.ContactsView {

    // region VARIABLES
    private val viewModel: ContactsViewModel by aimViewModels()

    private val binding: FragmentContactsBinding by FragmentBindingDelegate()

    private var listener: ContactsListener? = null
    // endregion

    // region FRAGMENT LIFECYCLE
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try { // Activities-Fragments containing this fragment must implement its callbacks.
            // The let branch returns Unit, so run happens only when there is no parent fragment. A
            // parent that is not a listener falls back to the context through the inner catch. A
            // failed cast of the context, by either path, ends in the outer catch.
            parentFragment?.let { listener = try { it as ContactsListener } catch (e: ClassCastException) { context as ContactsListener } }
                ?: run { listener = context as ContactsListener }
        } catch (castException: ClassCastException) { // The activity does not implement the listener.
            Logger.e(this, context.javaClass.simpleName + " must implement " + ContactsListener::class.java.simpleName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        viewModel.init(listener?.pageIndexer)
    }

    override fun bindData(vm: ContactsViewModel) {
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }
    // endregion

    // region CONTACTS VIEW IMPLS
    override fun callStation(telephone: PhoneNumber) {
        listener?.callStation(telephone)
    }

    /**
     * Unlike the other actions, this one hands on a plain array of email addresses instead of one
     * of the share types.
     */
    override fun recordMessageForStation(emailAddresses: Array<String>) {
        listener?.recordMessageForStation(emailAddresses)
    }

    override fun emailStation(email: EmailAddress) {
        listener?.emailStation(email)
    }

    override fun textStation(telephone: PhoneNumber, message: String) {
        listener?.textStation(telephone, message)
    }

    override fun whatsAppStation(whatsApp: WhatsAppContact) {
        listener?.whatsAppStation(whatsApp)
    }
    // endregion
}
