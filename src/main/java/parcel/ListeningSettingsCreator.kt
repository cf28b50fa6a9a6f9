/*
 * Parcelable creator that rebuilds ListeningSettings through its Parcel constructor and allocates
 * null-filled arrays.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import speech.result.ListeningSettings

class ListeningSettingsCreator : Parcelable.Creator<ListeningSettings> {
    override fun newArray(size: Int): Array<ListeningSettings?> = arrayOfNulls(size)
    override fun createFromParcel(parcel: Parcel): ListeningSettings = ListeningSettings(parcel)
}
