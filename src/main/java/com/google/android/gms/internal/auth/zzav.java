/*
 * Parcelable pairing a required string with an int, at version 1. writeToParcel emits SafeParcel
 * fields 1 (version), 2 (string) and 3 (int), and CREATOR, a zzaw, reads them back. The public
 * constructor forwards to the package one with version 1.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzav extends AbstractSafeParcelable {
   public static final Parcelable.Creator<zzav> CREATOR = new zzaw();
   public final int zzc;
   public final String zzb;
   final int zza;

   // The version argument is ignored; version 1 is always stored.
   zzav(int version, String name, int count) {
      this.zza = 1;
      // A null name throws here, so field 2 is never null.
      this.zzb = Preconditions.checkNotNull(name);
      // Stored without a range check; zero or negative values are written unchanged.
      this.zzc = count;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      // Fields must be written between beginObjectHeader and finishObjectHeader.
      int header = SafeParcelWriter.beginObjectHeader(out);
      SafeParcelWriter.writeInt(out, 1, this.zza);
      SafeParcelWriter.writeString(out, 2, this.zzb, false);
      SafeParcelWriter.writeInt(out, 3, this.zzc);
      SafeParcelWriter.finishObjectHeader(out, header);
   }

   public zzav(String name, int count) {
      this(1, name, count);
   }
}
