/*
 * Wraps a single nullable detector name so it can pass through a Parcel as one string.
 */
package speech.result

import android.os.Parcel
import android.os.Parcelable
import app.wearable.ParcelableModel

class DetectorNameResult(val detectorName: String?) : ParcelableModel() {

    internal constructor(parcel: Parcel) : this(parcel.readString())

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(detectorName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetectorNameResult> = object : Parcelable.Creator<DetectorNameResult> {
            override fun createFromParcel(parcel: Parcel): DetectorNameResult = DetectorNameResult(parcel)

            override fun newArray(size: Int): Array<DetectorNameResult?> = arrayOfNulls(size)
        }
    }
}
