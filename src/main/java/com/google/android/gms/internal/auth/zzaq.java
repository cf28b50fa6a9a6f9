/*
 * Parcelable value holding one required string and a version, written in SafeParcel form with
 * field 1 as the version and field 2 as the string. Reading back goes through CREATOR, a zzar. The
 * public constructor forwards to the package one with version 1.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzaq extends AbstractSafeParcelable {
   public static final Parcelable.Creator<zzaq> CREATOR = new zzar();
   public final String zzb;
   final int zza;

   // The version argument is ignored; version 1 is always stored.
   zzaq(int version, String name) {
      this.zza = 1;
      // checkNotNull throws on a null name, so zzb is never null when written.
      this.zzb = Preconditions.checkNotNull(name);
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      // The header opened here is closed by finishObjectHeader; every field write must sit between
      // the two calls.
      int header = SafeParcelWriter.beginObjectHeader(out);
      SafeParcelWriter.writeInt(out, 1, this.zza);
      SafeParcelWriter.writeString(out, 2, this.zzb, false);
      SafeParcelWriter.finishObjectHeader(out, header);
   }

   public zzaq(String name) {
      this(1, name);
   }
}
