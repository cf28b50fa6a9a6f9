/*
 * Routes two transaction codes to the snapshot callbacks. Code 1 reads a Bitmap through
 * Bitmap.CREATOR and calls onSnapshotReady. Code 2 reads a strong binder, converts it with
 * IObjectWrapper.Stub.asInterface and calls onSnapshotReadyWrapped.
 */
package maps.callbacks;

import android.graphics.Bitmap;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

public abstract class SnapshotReadyCallbackStub extends zzb implements SnapshotReadyCallback {
    public SnapshotReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.ISnapshotReadyCallback");
    }

    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Any code other than 1 or 2 returns false before reading. Both handled codes share the
        // single no-exception reply written at the end.
        if (i == 1) {
            Bitmap bitmap = (Bitmap) zzc.zza(parcel, Bitmap.CREATOR);
            zzc.zzd(parcel);
            onSnapshotReady(bitmap);
        } else if (i != 2) {
            return false;
        } else {
            IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
            zzc.zzd(parcel);
            onSnapshotReadyWrapped(asInterface);
        }
        parcel2.writeNoException();
        return true;
    }

    @Override
    public abstract void onSnapshotReady(Bitmap bitmap);

    @Override
    public abstract void onSnapshotReadyWrapped(IObjectWrapper iObjectWrapper);
}
