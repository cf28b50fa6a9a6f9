package ads3;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the ad requests: keeps what every request carries.
 */
public class MediationAdConfiguration {
    private final Context context;
    private final String bidResponse;
    private final Bundle serverParameters;
    private final Bundle mediationExtras;
    private final boolean isTestRequest;
    @Nullable
    private final Location location;
    private final int taggedForChildDirectedTreatment;
    private final int taggedForUnderAgeTreatment;
    @Nullable
    private final String maxAdContentRating;
    private final String watermark;

    public MediationAdConfiguration(@NonNull Context context, @NonNull String bidResponse, @NonNull Bundle serverParameters, @NonNull Bundle mediationExtras, boolean isTestRequest, @Nullable Location location, int taggedForChildDirectedTreatment, int taggedForUnderAgeTreatment, @Nullable String maxAdContentRating, @NonNull String watermark) {
        this.context = context;
        this.bidResponse = bidResponse;
        this.serverParameters = serverParameters;
        this.mediationExtras = mediationExtras;
        this.isTestRequest = isTestRequest;
        this.location = location;
        this.taggedForChildDirectedTreatment = taggedForChildDirectedTreatment;
        this.taggedForUnderAgeTreatment = taggedForUnderAgeTreatment;
        this.maxAdContentRating = maxAdContentRating;
        this.watermark = watermark;
    }
}
