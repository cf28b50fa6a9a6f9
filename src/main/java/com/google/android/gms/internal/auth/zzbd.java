/*
 * Default auth callback receiver in which both callbacks throw UnsupportedOperationException;
 * subclasses override the ones they handle.
 */
package com.google.android.gms.internal.auth;

import bb.d_2;

public class zzbd extends zzbf {
    @Override
    public void zzb(d_2 result) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzc(String message) {
        throw new UnsupportedOperationException();
    }
}
