/*
 * Defines the contract for the host of ContactFragment. The host supplies the page indexer handed
 * to ContactsViewModel and receives each station action the fragment forwards.
 */
package app.ui.contacts

import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import app.share.WhatsAppLauncher
import com.renvolia.templateapp.utils.PageIndexer

interface StationListener {
  val pageIndexer: PageIndexer

  fun whatsAppStation(whatsApp: WhatsAppLauncher)

  fun callStation(telephone: PhoneIntentSender)

  fun emailStation(email: ShareIntentSender)

  fun textStation(telephone: PhoneIntentSender, message: String)

  fun recordMessageForStation(emailAddresses: Array<String>)
}
