/*
 * Sends an integer code and a PayloadParcelable through a Parcel in SafeParcel format. The fields
 * are set in the constructor and written in writeToParcel; CREATOR reads them back.
 */
package wearable.channel;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class IntAndParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntAndParcelable> CREATOR = new IntAndParcelableCreator();
    public final int code;
    public final PayloadParcelable payload;

    public IntAndParcelable(int code, PayloadParcelable payload) {
        this.code = code;
        this.payload = payload;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is passed back to finishObjectHeader, which writes the
        // object's length after the fields.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        // The ids 2 and 3 are the keys by which each field is found when the parcel is read. A
        // null payload is omitted because writeNull is false.
        SafeParcelWriter.writeParcelable(parcel, 3, this.payload, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
