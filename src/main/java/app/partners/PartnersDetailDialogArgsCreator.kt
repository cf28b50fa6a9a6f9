/*
 * Rebuilds PartnersDetailDialogArgs from a Parcel by reading values in exactly the order
 * writeToParcel wrote them, and returns empty arrays for typed Parcelable arrays.
 */
package app.partners

import android.os.Parcel
import android.os.Parcelable
import switchlist.SwitchItemTypeMapper

class PartnersDetailDialogArgsCreator : Parcelable.Creator<PartnersDetailDialogArgs> {
    override fun createFromParcel(parcel: Parcel): PartnersDetailDialogArgs {
        // Every null string falls back to an empty string; vendorId and then the category Int are
        // read between dataRetention and disclosuresUrl, matching the write order.
        return PartnersDetailDialogArgs(
            name = parcel.readString() ?: "",
            description = parcel.readString() ?: "",
            purposes = parcel.readString() ?: "",
            legitimateInterests = parcel.readString() ?: "",
            specialPurposes = parcel.readString() ?: "",
            features = parcel.readString() ?: "",
            specialFeatures = parcel.readString() ?: "",
            dataDeclarations = parcel.readString() ?: "",
            privacyPolicy = parcel.readString() ?: "",
            cookieMaxAge = parcel.readString() ?: "",
            usesNonCookieAccess = parcel.readString() ?: "",
            dataRetention = parcel.readString() ?: "",
            vendorId = parcel.readInt(),
            switchItemType = SwitchItemTypeMapper.fromValue(parcel.readInt()),
            disclosuresUrl = parcel.readString() ?: "",
            disclosuresErrorLabel = parcel.readString() ?: ""
        )
    }

    /**
     * Returns an array of the requested size with every slot null, as the Parcelable.Creator
     * contract expects.
     */
    override fun newArray(size: Int): Array<PartnersDetailDialogArgs?> =
        arrayOfNulls(size)
}
