/*
 * Request configuration that adds an AdSize to the common fields held by MediationAdConfiguration.
 */
package ads3;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SizedAdRequest extends MediationAdConfiguration {
    private final AdSize adSize;

    /**
     * Parameter order differs from the other request types: adSize comes before watermark.
     * maxAdContentRating is also marked NonNull here, not Nullable.
     */
    public SizedAdRequest(@NonNull Context context, @NonNull String bidResponse, @NonNull Bundle serverParameters, @NonNull Bundle mediationExtras, boolean isTestRequest, @Nullable Location location, int taggedForChildDirectedTreatment, int taggedForUnderAgeTreatment, @NonNull String maxAdContentRating, @NonNull AdSize adSize, @NonNull String watermark) {
        // The size is not passed up; only this class keeps it.
        super(context, bidResponse, serverParameters, mediationExtras, isTestRequest, location, taggedForChildDirectedTreatment, taggedForUnderAgeTreatment, maxAdContentRating, watermark);
        this.adSize = adSize;
    }

    /**
     * Returns the same AdSize reference that was passed to the constructor.
     */
    @NonNull
    public AdSize getAdSize() {
        return this.adSize;
    }
}
