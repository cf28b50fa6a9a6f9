/*
 * Callback contract with three notifications, for a feature being added, removed or updated, each
 * receiving a zzaj.
 */
package maps.callbacks;

import android.os.IInterface;

import com.google.android.gms.internal.maps.zzaj;

public interface FeatureEventListener extends IInterface {
    void onFeatureAdded(zzaj delegate);

    void onFeatureRemoved(zzaj delegate);

    void onFeatureUpdated(zzaj delegate);
}
