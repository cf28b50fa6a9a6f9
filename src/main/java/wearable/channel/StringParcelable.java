/*
 * Sends an integer code and a string through a Parcel in SafeParcel format; CREATOR reads them
 * back.
 */
package wearable.channel;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class StringParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringParcelable> CREATOR = new StringParcelableCreator();
    public final int code;
    public final String value;

    public StringParcelable(int code, String value) {
        this.code = code;
        this.value = value;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The saved header position lets finishObjectHeader write the total length after both
        // fields.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        // The string is field 3. Because writeNull is false, a null value is left out of the
        // parcel instead of being written as null.
        SafeParcelWriter.writeString(parcel, 3, this.value, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
