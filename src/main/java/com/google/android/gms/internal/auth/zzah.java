/*
 * Overrides both d_2 methods so that they throw UnsupportedOperationException; any call that
 * reaches these versions fails at runtime.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.account.d_2;

class zzah extends d_2 {
    @Override
    public void zzb(@Nullable Account account) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzc(boolean enabled) {
        throw new UnsupportedOperationException();
    }
}
