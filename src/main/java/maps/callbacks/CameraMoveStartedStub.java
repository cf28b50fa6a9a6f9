/*
 * Turns incoming parcel transactions into onCameraMoveStarted calls. Transaction code 1 reads one
 * int and passes it to the subclass, then writes a no-exception reply.
 */
package maps.callbacks;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

public abstract class CameraMoveStartedStub extends zzb implements CameraMoveStartedListener {
    public CameraMoveStartedStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }

    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Only code 1 is handled; any other code returns false without reading the parcel or
        // writing a reply.
        if (i != 1) {
            return false;
        }
        int readInt = parcel.readInt();
        zzc.zzd(parcel);
        onCameraMoveStarted(readInt);
        parcel2.writeNoException();
        return true;
    }

    @Override
    public abstract void onCameraMoveStarted(int i);
}
