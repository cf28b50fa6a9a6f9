/*
 * Runs one remote call that hands a stored boolean to the bound service and reports success right
 * away. doExecute casts the client to zzam, takes its service as h_2 and calls zzf with the flag.
 * If the call cannot run, createFailedResult wraps the status in a zzaj.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.auth.account.h_2;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

final class zzac extends BaseImplementation.ApiMethodImpl  {
    /**
     * Set once in the constructor and passed unchanged to zzf.
     */
    final boolean zza;

    @Override
    protected final Result createFailedResult(Status status) {
        return new zzaj(status);
    }

    @Override
    protected final void doExecute(Api.AnyClient client) throws RemoteException {
        ((h_2) ((zzam) client).getService()).zzf(this.zza);
        // Success is recorded as soon as zzf returns without throwing; no callback is awaited.
        setResult(new zzaj(Status.RESULT_SUCCESS));
    }

    @Override
    public final void setResult(Object result) {
        super.setResult((Result) result);
    }

    zzac(zzal outer, Api api, GoogleApiClient client, boolean enabled) {
        // Only api and client reach the base class; the outer instance is not kept.
        super(api, client);
        this.zza = enabled;
    }
}
