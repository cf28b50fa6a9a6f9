/*
 * Parcelable creator that rebuilds DetectorErrorResult through its Parcel constructor and
 * allocates null-filled arrays.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import speech.result.DetectorErrorResult

class DetectorErrorResultCreator : Parcelable.Creator<DetectorErrorResult> {
    override fun newArray(size: Int): Array<DetectorErrorResult?> = arrayOfNulls(size)
    override fun createFromParcel(parcel: Parcel): DetectorErrorResult = DetectorErrorResult(parcel)
}
