/*
 * Carries a detector name, an optional list of recognized strings and an Int code across a Parcel,
 * written and read in the order string, string list, int.
 */
package speech.result

import android.os.Parcel
import android.os.Parcelable
import app.wearable.ParcelableModel

class SpeechStringListResult @JvmOverloads constructor(
    val detectorName: String?,
    val speechStringList: MutableList<String>? = null,
    val errorMessage: Int = -1
) : ParcelableModel() {

    /**
     * createStringArrayList pairs with writeStringList, so a null list comes back null and an
     * empty list comes back empty.
     */
    internal constructor(parcel: Parcel) : this(parcel.readString(), parcel.createStringArrayList(), parcel.readInt())

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int){
        super.writeToParcel(parcel, flags)
        parcel.writeString(detectorName)
        parcel.writeStringList(speechStringList)
        parcel.writeInt(errorMessage)
    }

    companion object CREATOR : Parcelable.Creator<SpeechStringListResult> {
        override fun createFromParcel(parcel: Parcel): SpeechStringListResult = SpeechStringListResult(parcel)

        override fun newArray(size: Int): Array<SpeechStringListResult?> = arrayOfNulls(size)
    }
}
