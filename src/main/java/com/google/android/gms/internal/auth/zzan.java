/*
 * Default receiver for the account-transfer callbacks in which every method throws
 * UnsupportedOperationException. zzas routes incoming transactions to these methods, so a subclass
 * overrides the ones it handles.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;

import za.a_2;
import za.b_2;
import za.j_2;

public class zzan extends zzas {
    @Override
    public void zzb(byte[] bytes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzc(a_2 accountData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzd(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zze() {
        throw new UnsupportedOperationException();
    }

    /**
     * zzf, zzg and zzh are final, so codes 2, 3 and 1 still throw in any subclass; only zzb
     * through zze can be replaced.
     */
    @Override
    public final void zzf(Status status, j_2 payload) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzg(Status status, b_2 session) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzh(Status status) {
        throw new UnsupportedOperationException();
    }
}
