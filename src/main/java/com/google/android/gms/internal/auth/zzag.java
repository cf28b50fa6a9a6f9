/*
 * Sends a stored Account to the bound service through zze, together with a zzaf callback built on
 * this call. doExecute sets no result, so the outcome comes back through that callback. If the
 * call cannot run, the failure becomes a zzak holding the status.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.RemoteException;

import com.google.android.gms.auth.account.h_2;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

final class zzag extends BaseImplementation.ApiMethodImpl  {
    /**
     * Set in the constructor and passed as the second argument of zze.
     */
    final Account zza;

    @Override
    protected final Result createFailedResult(Status status) {
        return new zzak(status);
    }

    /**
     * Passing this into zzaf lets the callback finish this call when the service replies.
     */
    @Override
    protected final void doExecute(Api.AnyClient client) throws RemoteException {
        ((h_2) ((zzam) client).getService()).zze(new zzaf(this), this.zza);
    }

    @Override
    public final void setResult(Object result) {
        super.setResult((Result) result);
    }

    zzag(zzal outer, Api api, GoogleApiClient client, Account account) {
        super(api, client);
        this.zza = account;
    }
}
