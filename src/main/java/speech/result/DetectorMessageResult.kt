/*
 * Sends a detector name and an optional message string through a Parcel. The strings are written
 * as name then message and read back in that order.
 */
package speech.result

import android.os.Parcel
import android.os.Parcelable
import app.wearable.ParcelableModel

class DetectorMessageResult @JvmOverloads constructor(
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
     * The companion's name becomes the static CREATOR field that the framework uses.
     */
    companion object CREATOR : Parcelable.Creator<DetectorMessageResult> {
        override fun createFromParcel(parcel: Parcel): DetectorMessageResult = DetectorMessageResult(parcel)

        override fun newArray(size: Int): Array<DetectorMessageResult?> = arrayOfNulls(size)
    }
}
