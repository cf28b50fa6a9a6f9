/*
 * Base for calls on the b_2 API. doExecute casts the connected client to zzbe and passes its
 * context and its zzbh service proxy to the subclass's zza, which sends the request. If the call
 * cannot run, the failure becomes a zzbu carrying the status.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import ya.b_2;

abstract class zzbi extends BaseImplementation.ApiMethodImpl {
   public zzbi(GoogleApiClient googleApiClient) {
      super(b_2.API, googleApiClient);
   }

   @Override
   protected final Result createFailedResult(Status status) {
      return new zzbu(status);
   }

   @Override
   protected final void doExecute(Api.AnyClient client) throws RemoteException {
      zzbe authClient = (zzbe)client;
      // The service is cast to zzbh, so a client whose service is not that proxy raises
      // ClassCastException here.
      this.zza(authClient.getContext(), (zzbh)authClient.getService());
   }

   @Override
   public final void setResult(Object result) {
      super.setResult((Result)result);
   }

   /**
    * Implementations send the request; the result arrives later through setResult.
    */
   protected abstract void zza(Context context, zzbh authServiceProxy) throws RemoteException;
}
