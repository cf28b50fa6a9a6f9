/*
 * Seven account-transfer callbacks; zzas maps transaction codes 1 to 7 onto them and zzan makes
 * each one throw by default.
 */
package com.google.android.gms.internal.auth;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

import za.a_2;
import za.b_2;
import za.j_2;

public interface zzat extends IInterface {
   void zzb(byte[] bytes);

   void zzc(a_2 accountData);

   void zzd(Status status);

   void zze();

   void zzf(Status status, j_2 payload);

   void zzg(Status status, b_2 session);

   void zzh(Status status);
}
