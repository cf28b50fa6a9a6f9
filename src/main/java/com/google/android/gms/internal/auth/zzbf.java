/*
 * Binder stub for the auth callbacks. Code 1 unparcels a d_2 through its CREATOR and calls zzb;
 * code 2 reads a string and calls zzc. Both call zzc.zzb on data before the callback runs.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import bb.d_2;

public abstract class zzbf extends zzb implements zzbg {
   public zzbf() {
      super("com.google.android.gms.auth.api.internal.IAuthCallbacks");
   }

   // Code 1 delivers a result, code 2 a string; other codes are not handled.
   @Override
   protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
      if(code != 1) {
         if(code != 2) {
            return false;
         }

         String message = data.readString();
         zzc.zzb(data);
         this.zzc(message);
      } else {
         d_2 result = (d_2)zzc.zza(data, d_2.CREATOR);
         zzc.zzb(data);
         this.zzb(result);
      }

      // Only handled codes reach this point, so reply gets the no-exception marker only for codes
      // 1 and 2.
      reply.writeNoException();
      return true;
   }
}
