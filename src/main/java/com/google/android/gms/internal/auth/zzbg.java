/*
 * Two auth callbacks, dispatched by zzbf: one takes a d_2, the other a string.
 */
package com.google.android.gms.internal.auth;

import android.os.IInterface;

import bb.d_2;

public interface zzbg extends IInterface {
   void zzb(d_2 result);

   void zzc(String message);
}
