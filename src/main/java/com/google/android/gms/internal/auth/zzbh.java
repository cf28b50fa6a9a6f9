/*
 * Client-side proxy for the auth service binder. Each method gets a parcel from zza, writes its
 * arguments in a fixed order and sends it through zzc under a transaction code.
 */
package com.google.android.gms.internal.auth;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import bb.c_2;

public final class zzbh extends zza implements IInterface {
   zzbh(IBinder baseProxy) {
      super(baseProxy, "com.google.android.gms.auth.api.internal.IAuthService");
   }

   public final void zzd(zzbg accountCallbacks) throws RemoteException {
      Parcel parcel = zza();
      zzc.zzd(parcel, accountCallbacks);
      // Transaction code 3 carries only the callbacks object.
      this.zzc(3, parcel);
   }

   public final void zze(zzbg authCallbacks, c_2 authRequest) throws RemoteException {
      Parcel parcel = zza();
      zzc.zzd(parcel, authCallbacks);
      // Callbacks go in before the request; the receiver must read them in that order.
      zzc.zzc(parcel, authRequest);
      this.zzc(1, parcel);
   }
}
