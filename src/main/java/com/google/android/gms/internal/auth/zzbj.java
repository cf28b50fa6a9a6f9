/*
 * Base for calls on the b_2 API that matches zzbi except for the failure type. doExecute casts the
 * client to zzbe and hands its context and zzbh service proxy to the subclass's zza. If the call
 * cannot run, the failure becomes a zzbv carrying the status.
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

abstract class zzbj extends BaseImplementation.ApiMethodImpl {
    public zzbj(GoogleApiClient googleApiClient) {
        super(b_2.API, googleApiClient);
    }

    @Override
    protected final Result createFailedResult(Status status) {
        return new zzbv(status);
    }

    @Override
    protected final void doExecute(Api.AnyClient client) throws RemoteException {
        zzbe authClient = (zzbe) client;
        // The service is cast to zzbh, so a client whose service is not that proxy raises
        // ClassCastException.
        this.zza(authClient.getContext(), (zzbh) authClient.getService());
    }

    @Override
    public final void setResult(Object result) {
        super.setResult((Result) result);
    }

    /**
     * Implementations send the request; the outcome is set later through setResult.
     */
    protected abstract void zza(Context context, zzbh authServiceProxy) throws RemoteException;
}
