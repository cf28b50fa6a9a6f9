/*
 * Builds the list of contact options offered for the current station and keeps it in contacts.
 * init must run before contacts is read, since contacts stays null until then. Each option is
 * added only when TemplateAppCore returns a non-empty value for that channel, and its title comes
 * from the given strings, falling back to an empty string. The list order is fixed as call, SMS,
 * email, record, WhatsApp, which differs from the enum's declaration order.
 */
package com.renvolia.templateapp.model.contacts

import app.logging3.debug
import app.resources4.DrawableIds2 as DrawableIds
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages

object ContactManager {

    /**
     * Each init call replaces this list as a whole.
     */
    var contacts: List<Contact>? = null

    fun init(strings: Languages.Language.Strings) {
        debug(this, "init")
        val list = mutableListOf<Contact>()

        // build up contact list
        TemplateAppCore.apply {

            if (!getCurrentStationTelephone().isNullOrEmpty()) {
                list.add(
                    Contact(
                        Contact.ContactType.CALL,
                        DrawableIds.aim_button_phone,
                        strings.options_menu_call_studio ?: ""
                    )
                )
            }

            if (!getCurrentStationSMSNumber().isNullOrEmpty()) {
                list.add(
                    Contact(
                        Contact.ContactType.SMS,
                        DrawableIds.aim_button_sms,
                        strings.options_menu_sms ?: ""
                    )
                )
            }

            if (!getCurrentStationEmail().isNullOrEmpty()) {
                list.add(
                    Contact(
                        Contact.ContactType.EMAIL,
                        DrawableIds.aim_button_email,
                        strings.options_menu_email ?: ""
                    )
                )
            }

            // RECORD depends on the record-audio emails, not on the plain station email checked
            // above.
            if (!getCurrentStationRecordAudioEmails().isNullOrEmpty()) {
                list.add(
                    Contact(
                        Contact.ContactType.RECORD,
                        DrawableIds.aim_button_record,
                        strings.options_menu_record_message ?: ""
                    )
                )
            }

            if (!getCurrentStationWhatsApp().isNullOrEmpty()) {
                list.add(
                    Contact(
                        Contact.ContactType.WHATSAPP,
                        DrawableIds.aim_button_whatsapp,
                        strings.options_menu_whatsapp ?: ""
                    )
                )
            }
        }

        // This is assigned only once the list is complete, so a reader sees either the previous
        // list or the full new one.
        contacts = list
    }

    fun clearDown() {}
}
