/*
 * Parcelable creator that rebuilds DetectorMessageResult through its Parcel constructor and
 * allocates null-filled arrays.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import speech.result.DetectorMessageResult

class DetectorMessageResultCreator : Parcelable.Creator<DetectorMessageResult> {
    override fun newArray(size: Int): Array<DetectorMessageResult?> = arrayOfNulls(size)
    override fun createFromParcel(parcel: Parcel): DetectorMessageResult = DetectorMessageResult(parcel)
}
