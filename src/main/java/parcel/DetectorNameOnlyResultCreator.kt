/*
 * Parcelable creator that rebuilds DetectorNameOnlyResult through its Parcel constructor and
 * allocates null-filled arrays.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import speech.result.DetectorNameOnlyResult

class DetectorNameOnlyResultCreator : Parcelable.Creator<DetectorNameOnlyResult> {
    override fun newArray(size: Int): Array<DetectorNameOnlyResult?> = arrayOfNulls(size)
    override fun createFromParcel(parcel: Parcel): DetectorNameOnlyResult = DetectorNameOnlyResult(parcel)
}
