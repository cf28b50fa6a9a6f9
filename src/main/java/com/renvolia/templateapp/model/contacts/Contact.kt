/*
 * Holds one contact option: its kind, an icon resource id and its title.
 */
package com.renvolia.templateapp.model.contacts

data class Contact(
    val type:     ContactType,
    val iconRes:  Int,
    val title:    String
) {

    enum class ContactType {
        CALL, WHATSAPP, SMS, EMAIL, RECORD
    }

}
