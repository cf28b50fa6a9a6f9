/*
 * Sends a stored string to the bound service through zzd, together with a zzad callback built on
 * this call. doExecute sets no result itself, so the outcome arrives later through that callback.
 * If the call cannot run, the failure becomes a zzai holding the status and a null second value.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.auth.account.h_2;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

final class zzae extends BaseImplementation.ApiMethodImpl  {
    /**
     * Set in the constructor and passed as the second argument of zzd.
     */
    final String zza;

    @Override
    protected final Result createFailedResult(Status status) {
        return new zzai(status, null);
    }

    /**
     * Passing this into zzad lets the callback finish this call when the service answers.
     */
    @Override
    protected final void doExecute(Api.AnyClient client) throws RemoteException {
        ((h_2) ((zzam) client).getService()).zzd(new zzad(this), this.zza);
    }

    @Override
    public final void setResult(Object result) {
        super.setResult((Result) result);
    }

    zzae(zzal outer, Api api, GoogleApiClient client, String scope) {
        super(api, client);
        this.zza = scope;
    }
}
