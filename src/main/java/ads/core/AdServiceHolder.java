/*
 * Lazily creates one process-wide service object on the first getService call and returns that
 * same object on every later call, using double-checked locking on the class.
 */
package ads.core;

import android.content.Context;

import com.google.android.gms.ads.internal.client.n1_2;
import com.google.android.gms.internal.ads.zzbtp;

public final class AdServiceHolder {

    /**
     * Volatile so a thread reading it outside the lock sees a fully constructed instance.
     */
    private static volatile n1_2 service;

    private AdServiceHolder() {
    }

    public static n1_2 getService(Context context) {
        if (service == null) {
            synchronized (AdServiceHolder.class) {
                if (service == null) {
                    service = com.google.android.gms.ads.internal.client.d0_2.zzb().zzd(context, new zzbtp());
                }
            }
        }
        return service;
    }
}
