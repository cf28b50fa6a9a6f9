/*
 * Remote call that builds a zzbn callback from the stored zzbo and the task's
 * TaskCompletionSource, then registers it with the auth service through zzd, transaction code 3.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbk implements RemoteCall {
    public final zzbo zza;

    public zzbk(zzbo target) {
        this.zza = target;
    }

    @Override
    public final void accept(Object anyClient, Object taskSource) throws RemoteException {
        zzbo target = this.zza;
        zzbe client = (zzbe) anyClient;
        TaskCompletionSource source = (TaskCompletionSource) taskSource;
        // The task source goes into the callback, so the task can be completed only from there.
        zzbg callbacks = new zzbn(target, source);
        zzbh service = (zzbh) client.getService();
        // accept returns once zzd has sent; the task is not finished here.
        service.zzd(callbacks);
    }
}
