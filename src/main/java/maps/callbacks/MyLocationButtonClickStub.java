/*
 * Dispatches transaction code 1 to onMyLocationButtonClick, which takes no arguments. Its boolean
 * result goes back in the reply after the no-exception header; other codes return false.
 */
package maps.callbacks;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

public abstract class MyLocationButtonClickStub extends zzb implements MyLocationButtonListener {
    public MyLocationButtonClickStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
    }

    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        boolean onMyLocationButtonClick = onMyLocationButtonClick();
        parcel2.writeNoException();
        int i3 = zzc.zza;
        // The result is written as an int, so true becomes 1 and false becomes 0.
        parcel2.writeInt(onMyLocationButtonClick ? 1 : 0);
        return true;
    }

    @Override
    public abstract boolean onMyLocationButtonClick();
}
