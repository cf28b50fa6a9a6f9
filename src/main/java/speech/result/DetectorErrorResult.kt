/*
 * Carries a detector name and an optional error message across a Parcel. writeToParcel writes the
 * superclass part and then the two strings. The Parcel constructor reads the strings in that same
 * order, so a new field must go at the same spot in both.
 */
package speech.result

import android.os.Parcel
import android.os.Parcelable
import app.wearable.ParcelableModel

class DetectorErrorResult @JvmOverloads constructor(
    val detectorName: String?,
    val errorMessage: String? = null
) : ParcelableModel() {
    internal constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(detectorName)
        parcel.writeString(errorMessage)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<DetectorErrorResult> {
        override fun createFromParcel(parcel: Parcel): DetectorErrorResult = DetectorErrorResult(parcel)

        override fun newArray(size: Int): Array<DetectorErrorResult?> = arrayOfNulls(size)
    }
}
