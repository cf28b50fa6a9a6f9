/*
 * Parcelable pairing a required string with a required PendingIntent, at version 1. writeToParcel
 * emits SafeParcel fields 1 (version), 2 (string) and 3 (the PendingIntent), and CREATOR, a zzbc,
 * reads them back. The public constructor forwards to the package one with version 1.
 */
package com.google.android.gms.internal.auth;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzbb extends AbstractSafeParcelable {
   public static final Parcelable.Creator<zzbb> CREATOR = new zzbc();
   public final String zzb;
   public final PendingIntent zzc;
   final int zza;

   // The version argument is ignored; version 1 is always stored.
   zzbb(int version, String name, PendingIntent pendingIntent) {
      this.zza = 1;
      this.zzb = Preconditions.checkNotNull(name);
      // A null PendingIntent throws here, so field 3 is never null.
      this.zzc = Preconditions.checkNotNull(pendingIntent);
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(out);
      SafeParcelWriter.writeInt(out, 1, this.zza);
      SafeParcelWriter.writeString(out, 2, this.zzb, false);
      // The caller's flags are passed on so the PendingIntent is written under the same parcel
      // flags.
      SafeParcelWriter.writeParcelable(out, 3, this.zzc, flags, false);
      SafeParcelWriter.finishObjectHeader(out, header);
   }

   public zzbb(String name, PendingIntent pendingIntent) {
      this(1, name, pendingIntent);
   }
}
