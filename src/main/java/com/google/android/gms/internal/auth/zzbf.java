package com.google.android.gms.internal.auth;

import android.os.Parcel;

import bb.d_2;

/**
 * Binder stub for auth callbacks.
 */
public abstract class zzbf extends zzb implements zzbg {
   public zzbf() {
      super("com.google.android.gms.auth.api.internal.IAuthCallbacks");
   }

   // Code 1 delivers a result, code 2 a string; other codes are not handled.
   @Override
   protected final boolean zza(int divisionRatio, Parcel offset, Parcel count, int str) {
      if(divisionRatio != 1) {
         if(divisionRatio != 2) {
            return false;
         }

         String message = offset.readString();
         zzc.zzb(offset);
         this.zzc(message);
      } else {
         d_2 result = (d_2)zzc.zza(offset, d_2.CREATOR);
         zzc.zzb(offset);
         this.zzb(result);
      }

      // A reply is written only for codes 1 and 2; unknown codes return false first.
      count.writeNoException();
      return true;
   }
}
