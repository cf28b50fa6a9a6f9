/*
 * Turns transaction code 1 into onGroundOverlayClick for a subclass. Any other code returns false
 * with nothing read from the parcel and nothing written to the reply.
 */
package maps.callbacks;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzw;
import com.google.android.gms.internal.maps.zzx;

public abstract class GroundOverlayClickStub extends zzb implements GroundOverlayClickListener {
    public GroundOverlayClickStub() {
        super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener");
    }

    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        // The overlay arrives as a strong binder and is converted with zzw.zzb into the zzx that
        // the callback receives.
        zzx groundOverlay = zzw.zzb(parcel.readStrongBinder());
        zzc.zzd(parcel);
        onGroundOverlayClick(groundOverlay);
        // This is reached only if the callback returns normally; parcel2 is the reply, so the
        // caller sees a no-exception header.
        parcel2.writeNoException();
        return true;
    }

    @Override
    public abstract void onGroundOverlayClick(zzx groundOverlay);
}
