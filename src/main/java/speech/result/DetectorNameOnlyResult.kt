/*
 * Carries only a detector name across a Parcel. writeToParcel writes that one string, and the
 * Parcel constructor reads it back.
 */
package speech.result

import android.os.Parcel
import android.os.Parcelable
import app.wearable.ParcelableModel

class DetectorNameOnlyResult(val detectorName: String?) : ParcelableModel() {

    internal constructor(parcel: Parcel) : this(parcel.readString())

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(detectorName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetectorNameOnlyResult> = object : Parcelable.Creator<DetectorNameOnlyResult> {
            override fun createFromParcel(parcel: Parcel): DetectorNameOnlyResult = DetectorNameOnlyResult(parcel)

            override fun newArray(size: Int): Array<DetectorNameOnlyResult?> = arrayOfNulls(size)
        }
    }
}
