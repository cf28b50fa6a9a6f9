/*
 * Carries a partner's detail texts, vendor id and item category between Android components as a
 * Parcelable, writing the fields in a fixed order that PartnersDetailDialogArgsCreator reads back
 * in the same order.
 */
package app.partners

import android.os.Parcel
import android.os.Parcelable
import switchitem.ItemCategory

data class PartnersDetailDialogArgs(
    val name: String = "",
    val description: String? = "",
    val purposes: String = "",
    val legitimateInterests: String = "",
    val specialPurposes: String = "",
    val features: String = "",
    val specialFeatures: String = "",
    val dataDeclarations: String = "",
    val privacyPolicy: String = "",
    val cookieMaxAge: String = "",
    val usesNonCookieAccess: String = "",
    val dataRetention: String = "",
    val vendorId: Int = 0,
    val switchItemType: ItemCategory = ItemCategory.IAB_VENDOR,
    val disclosuresUrl: String = "",
    val disclosuresErrorLabel: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order of writes is the wire format: adding, removing or reordering a field here needs
     * the same change in createFromParcel, or every later value is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            // description is the only nullable field, so a null can be written here, but the
            // creator reads it back as an empty string.
            writeString(description)
            writeString(purposes)
            writeString(legitimateInterests)
            writeString(specialPurposes)
            writeString(features)
            writeString(specialFeatures)
            writeString(dataDeclarations)
            writeString(privacyPolicy)
            writeString(cookieMaxAge)
            writeString(usesNonCookieAccess)
            writeString(dataRetention)
            writeInt(vendorId)
            // The category travels as its Int value and is turned back into a category by
            // SwitchItemTypeMapper.fromValue.
            writeInt(switchItemType.value)
            writeString(disclosuresUrl)
            writeString(disclosuresErrorLabel)
        }
    }

    companion object {
        @JvmField
        val CREATOR = PartnersDetailDialogArgsCreator()
    }
}
