/*
 * Rebuilds ParcelableModel objects from a Parcel through its Parcel constructor, and allocates
 * null-filled arrays of the requested size.
 */
package app.payload

import android.os.Parcel
import android.os.Parcelable
import app.wearable.ParcelableModel

class PayloadCreator : Parcelable.Creator<ParcelableModel> {
    override fun newArray(size: Int): Array<ParcelableModel?> = arrayOfNulls(size)

    override fun createFromParcel(parcel: Parcel): ParcelableModel {
        return ParcelableModel(parcel)
    }
}
