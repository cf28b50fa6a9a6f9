/*
 * Parcelable creator that rebuilds SpeechStringListResult through its Parcel constructor and
 * allocates null-filled arrays.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import speech.result.SpeechStringListResult

class SpeechStringListResultCreator : Parcelable.Creator<SpeechStringListResult> {
    override fun newArray(size: Int): Array<SpeechStringListResult?> = arrayOfNulls(size)
    override fun createFromParcel(parcel: Parcel): SpeechStringListResult = SpeechStringListResult(parcel)
}
