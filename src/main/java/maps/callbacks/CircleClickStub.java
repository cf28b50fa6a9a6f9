/*
 * Turns transaction code 1 into onCircleClick. It reads a strong binder from the parcel, converts
 * it with zzm.zzb and passes the resulting zzn to the subclass; other codes return false.
 */
package maps.callbacks;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzm;
import com.google.android.gms.internal.maps.zzn;

public abstract class CircleClickStub extends zzb implements CircleClickListener {
    public CircleClickStub() {
        super("com.google.android.gms.maps.internal.IOnCircleClickListener");
    }

    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        zzn circle = zzm.zzb(parcel.readStrongBinder());
        zzc.zzd(parcel);
        onCircleClick(circle);
        // The reply header is written only after the callback returns, so an exception thrown by
        // onCircleClick leaves the reply unwritten.
        parcel2.writeNoException();
        return true;
    }

    @Override
    public abstract void onCircleClick(zzn circle);
}
