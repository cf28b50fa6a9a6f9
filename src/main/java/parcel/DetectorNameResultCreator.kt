/*
 * Parcelable creator that rebuilds DetectorNameResult through its Parcel constructor and allocates
 * null-filled arrays.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import speech.result.DetectorNameResult

class DetectorNameResultCreator : Parcelable.Creator<DetectorNameResult> {
    override fun newArray(size: Int): Array<DetectorNameResult?> = arrayOfNulls(size)
    override fun createFromParcel(parcel: Parcel): DetectorNameResult = DetectorNameResult(parcel)
}
