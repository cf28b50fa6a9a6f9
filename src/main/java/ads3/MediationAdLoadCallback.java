/*
 * Load result callback. onSuccess takes the loaded ad and returns an object of the second type
 * parameter. A failure arrives either as an AdError or as a deprecated message string.
 */
package ads3;

import com.google.android.gms.ads.AdError;

import androidx.annotation.NonNull;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    @Deprecated
    void onFailure(@NonNull String message);

    void onFailure(@NonNull AdError error);

    @NonNull
    MediationAdCallbackT onSuccess(@NonNull MediationAdT mediationAd);

}
