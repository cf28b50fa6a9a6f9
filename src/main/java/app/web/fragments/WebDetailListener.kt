/*
 * Declares a host contract giving an optional PageIndexer plus call and share actions.
 */
package app.web.fragments

import app.share.PhoneIntentSender
import app.share.ShareSheet
import com.renvolia.templateapp.utils.PageIndexer

interface WebDetailListener {
  val pageIndexer: PageIndexer?

  fun call(telephone: PhoneIntentSender)

  fun share(shareTask: ShareSheet)
}
