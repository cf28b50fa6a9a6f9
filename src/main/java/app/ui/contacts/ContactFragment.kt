/*
 * Makes the contacts screen forward station actions to a host. On attach it looks up a
 * StationListener host and keeps it in `listener`. When the view is created it passes the host's
 * page indexer to ContactsViewModel. It then relays each station action the view model raises to
 * that host. onAttach runs before onViewCreated, so the host is known by the time init is called.
 */
package app.ui.contacts

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import app.databinding2.FragmentContactsBinding
import app.logging3.error
import app.resources.R
import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import app.share.WhatsAppLauncher
import com.renvolia.templateapp.core.aimViewModels
import contacts.ContactsViewModel

class ContactFragment : ContactsBaseFragment(R.layout.fragment_contacts),
  ContactsViewModel.ContactsView {
  private val viewModel by aimViewModels<ContactsViewModel>()
  private val binding by FragmentBindingDelegate<FragmentContactsBinding>()
  private var listener: StationListener? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    try {
      // The parent fragment is tried first. A parent that does not implement the interface falls
      // back to the context, and with no parent the context is used directly.
      listener =
        parentFragment?.let {
          try {
            it as StationListener
          } catch (e: ClassCastException) {
            context as StationListener
          }
        } ?: (context as StationListener)
    } catch (e: ClassCastException) {
      // If the context cast also fails, the error is logged instead of crashing and `listener`
      // stays null.
      this.error(
        "${context.javaClass.simpleName} must implement ${StationListener::class.java.simpleName}"
      )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewModel.setView(this)
    // With no host, `listener` is null, so init receives null for the page indexer.
    viewModel.init(listener?.pageIndexer)
  }

  override fun bindData(vm: ContactsViewModel) {
    binding.viewModel = vm
    binding.lso = viewLifecycleOwner
  }

  // ------------------
  // Views
  // ------------------

  override fun whatsAppStation(whatsApp: WhatsAppLauncher) {
    // This and the other action methods pass their arguments through unchanged, and do nothing
    // while `listener` is null.
    listener?.whatsAppStation(whatsApp)
  }

  override fun callStation(telephone: PhoneIntentSender) {
    listener?.callStation(telephone)
  }

  override fun emailStation(email: ShareIntentSender) {
    listener?.emailStation(email)
  }

  override fun textStation(telephone: PhoneIntentSender, message: String) {
    listener?.textStation(telephone, message)
  }

  override fun recordMessageForStation(emailAddresses: Array<String>) {
    listener?.recordMessageForStation(emailAddresses)
  }
}
