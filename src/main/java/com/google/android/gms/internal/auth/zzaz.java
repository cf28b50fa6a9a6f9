/*
 * Parcelable pairing a required string with a required byte array, at version 1. writeToParcel
 * emits SafeParcel fields 1 (version), 2 (string) and 3 (bytes), and CREATOR, a zzba, reads them
 * back. The public constructor forwards to the package one with version 1.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzaz extends AbstractSafeParcelable {
   public static final Parcelable.Creator<zzaz> CREATOR = new zzba();
   public final byte[] zzc;
   public final String zzb;
   final int zza;

   // The version argument is ignored; version 1 is always stored.
   zzaz(int version, String name, byte[] data) {
      this.zza = 1;
      this.zzb = Preconditions.checkNotNull(name);
      // checkNotNull returns the same array, so the caller's array is held by reference and later
      // changes to it show up when the object is written.
      this.zzc = Preconditions.checkNotNull(data);
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      // Fields must be written between beginObjectHeader and finishObjectHeader.
      int header = SafeParcelWriter.beginObjectHeader(out);
      SafeParcelWriter.writeInt(out, 1, this.zza);
      SafeParcelWriter.writeString(out, 2, this.zzb, false);
      SafeParcelWriter.writeByteArray(out, 3, this.zzc, false);
      SafeParcelWriter.finishObjectHeader(out, header);
   }

   public zzaz(String name, byte[] data) {
      this(1, name, data);
   }
}
