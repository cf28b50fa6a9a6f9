/*
 * Bundles a detector's listening options so they can cross a Parcel. The fields are written as two
 * strings followed by four longs, and the Parcel constructor reads them in exactly that order. A
 * field moved in one place must move in the other.
 */
package speech.result

import android.os.Parcel
import android.os.Parcelable
import app.wearable.ParcelableModel

class ListeningSettings @JvmOverloads constructor(
    val detectorName: String?,
    val language: String? = null,
    val duration: Long = -1,
    val silenceDurationToStop: Long = -1,
    val hasVariableListening: Long = 0,
    val shouldIgnoreSilenceDuration: Long = 1
) : ParcelableModel() {

    internal constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(detectorName)
        parcel.writeString(language)
        parcel.writeLong(duration)
        parcel.writeLong(silenceDurationToStop)
        parcel.writeLong(hasVariableListening)
        parcel.writeLong(shouldIgnoreSilenceDuration)
    }

    companion object CREATOR : Parcelable.Creator<ListeningSettings> {
        override fun createFromParcel(parcel: Parcel): ListeningSettings = ListeningSettings(parcel)

        override fun newArray(size: Int): Array<ListeningSettings?> = arrayOfNulls(size)
    }

}
