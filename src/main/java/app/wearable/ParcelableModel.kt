/*
 * An empty Parcelable base for wearable message payloads: it writes nothing, and CREATOR rebuilds
 * a bare instance without reading from the parcel.
 */
package app.wearable

import android.os.Parcel
import android.os.Parcelable

open class ParcelableModel(): Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No fields of its own to write.
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ParcelableModel> {
        override fun createFromParcel(parcel: Parcel): ParcelableModel = ParcelableModel(parcel)

        override fun newArray(size: Int): Array<ParcelableModel?> = arrayOfNulls(size)
    }
}
