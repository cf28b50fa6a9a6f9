/*
 * Parcelable holding one required string label at version 1, written as SafeParcel field 1
 * (version) and field 2 (label). Reading goes through CREATOR, a zzay. The public constructor
 * forwards to the package one with version 1.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzax extends AbstractSafeParcelable {
   public static final Parcelable.Creator<zzax> CREATOR = new zzay();
   public final String zzb;
   final int zza;

   // The version argument is ignored; version 1 is always stored.
   zzax(int version, String label) {
      this.zza = 1;
      // A null label throws here, so field 2 is never null.
      this.zzb = Preconditions.checkNotNull(label);
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      // Fields must be written between beginObjectHeader and finishObjectHeader.
      int header = SafeParcelWriter.beginObjectHeader(out);
      SafeParcelWriter.writeInt(out, 1, this.zza);
      SafeParcelWriter.writeString(out, 2, this.zzb, false);
      SafeParcelWriter.finishObjectHeader(out, header);
   }

   public zzax(String label) {
      this(1, label);
   }
}
