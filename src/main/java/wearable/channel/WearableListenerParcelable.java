/*
 * Carries a WearableListener across a Parcel as a binder, with a version number. The public
 * constructor wraps a local listener with version 1. The binder constructor rebuilds the listener
 * from a received binder, and writeToParcel writes the version and the listener's binder. CREATOR
 * reads them back.
 */
package wearable.channel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class WearableListenerParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<WearableListenerParcelable> CREATOR = new WearableListenerParcelableCreator();
    final int version;
    public final WearableListener listener;

    /**
     * A null binder gives a null listener. Otherwise queryLocalInterface returns the object itself
     * when the binder lives in this process and implements the interface under that descriptor, so
     * it is used directly. Any other binder is wrapped in a WearableListenerProxy.
     */
    WearableListenerParcelable(int version, IBinder binder) {
        WearableListener wearableListener;
        this.version = version;
        if (binder == null) {
            wearableListener = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.wearable.internal.IWearableListener");
            if (localInterface instanceof WearableListener) {
                wearableListener = (WearableListener) localInterface;
            } else {
                wearableListener = new WearableListenerProxy(binder);
            }
        }
        this.listener = wearableListener;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // The version is field 1 and the binder is field 2.
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        IInterface iInterface = this.listener;
        // A null listener writes no binder, because writeNull is false. This is the case the
        // binder constructor turns back into a null listener.
        SafeParcelWriter.writeIBinder(parcel, 2, iInterface == null ? null : iInterface.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    public WearableListenerParcelable(WearableListener listener) {
        this.version = 1;
        this.listener = listener;
    }
}
