/*
 * Carries an integer code and an AppTheme across a Parcel in SafeParcel format. The two fields are
 * set once in the constructor, and writeToParcel writes them; CREATOR is the Parcelable factory
 * for reading them back.
 */
package wearable.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.AppTheme;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class AppThemeParcelable extends AbstractSafeParcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AppThemeParcelable> CREATOR = new AppThemeParcelableCreator();
    public final int code;
    public final AppTheme theme;

    public AppThemeParcelable(int code, AppTheme appTheme) {
        this.code = code;
        this.theme = appTheme;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The header start is kept so that finishObjectHeader can fill in the object's total
        // length once both fields are written.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        // The theme is field 3 and is written with the caller's flags; because writeNull is false,
        // a null theme is left out of the parcel entirely.
        SafeParcelWriter.writeParcelable(parcel, 3, this.theme, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
