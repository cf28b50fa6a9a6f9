package ads3;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Ad request for app-open ads. It adds nothing to MediationAdConfiguration and passes every argument on in the
 * same order.
 */
public class AppOpenAdRequest extends MediationAdConfiguration {

    public AppOpenAdRequest(@NonNull Context context, @NonNull String bidResponse, @NonNull Bundle serverParameters, @NonNull Bundle mediationExtras, boolean isTestRequest, @Nullable Location location, int taggedForChildDirectedTreatment, int taggedForUnderAgeTreatment, @Nullable String maxAdContentRating, @NonNull String watermark) {
        super(context, bidResponse, serverParameters, mediationExtras, isTestRequest, location, taggedForChildDirectedTreatment, taggedForUnderAgeTreatment, maxAdContentRating, watermark);
    }
}
