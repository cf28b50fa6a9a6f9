/*
 * Binder stub for the account-transfer callbacks. zza reads each incoming transaction's arguments
 * from data in the order they were written, then calls the matching zzat method: codes 1 to 7 go
 * to zzh, zzf, zzg, zze, zzd, zzb and zzc. Unlike zzbf, it writes nothing into reply.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import za.a_2;
import za.b_2;
import za.j_2;

public abstract class zzas extends zzb implements zzat {
   public zzas() {
      super("com.google.android.gms.auth.api.accounttransfer.internal.IAccountTransferCallbacks");
   }

   // Dispatches an incoming transaction to the matching callback; unknown codes return false.
   @Override
   protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
      switch(code) {
      case 1:
         Status failureStatus = (Status)zzc.zza(data, Status.CREATOR);
         // Every case with arguments reads them all and calls zzc.zzb on data before invoking the
         // callback.
         zzc.zzb(data);
         this.zzh(failureStatus);
         break;
      case 2:
         Status payloadStatus = (Status)zzc.zza(data, Status.CREATOR);
         // Status is read before the j_2 value; swapping these reads would misparse the parcel.
         j_2 payload = (j_2)zzc.zza(data, j_2.CREATOR);
         zzc.zzb(data);
         this.zzf(payloadStatus, payload);
         break;
      case 3:
         Status sessionStatus = (Status)zzc.zza(data, Status.CREATOR);
         b_2 session = (b_2)zzc.zza(data, b_2.CREATOR);
         zzc.zzb(data);
         this.zzg(sessionStatus, session);
         break;
      case 4:
         // Code 4 carries no arguments, so nothing is read and zzc.zzb is not called.
         this.zze();
         break;
      case 5:
         Status status = (Status)zzc.zza(data, Status.CREATOR);
         zzc.zzb(data);
         this.zzd(status);
         break;
      case 6:
         // Code 6 reads a raw byte array straight from the parcel instead of using a CREATOR.
         byte[] bytes = data.createByteArray();
         zzc.zzb(data);
         this.zzb(bytes);
         break;
      case 7:
         a_2 accountData = (a_2)zzc.zza(data, a_2.CREATOR);
         zzc.zzb(data);
         this.zzc(accountData);
         break;
      default:
         // False leaves the transaction unhandled by this stub.
         return false;
      }

      return true;
   }
}
