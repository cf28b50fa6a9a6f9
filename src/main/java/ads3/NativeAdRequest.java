/*
 * Request configuration for native ads that passes the common fields up to
 * MediationAdConfiguration. It keeps one extra field, nativeAdOptions, which may be null, and the
 * getter converts it to NativeAdOptions on each call.
 */
package ads3;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.internal.ads.zzbkh;

public class NativeAdRequest extends MediationAdConfiguration {
    @Nullable
    private final zzbkh nativeAdOptions;

    /**
     * Unlike the other request types, most parameters here carry no NonNull annotation; only
     * location, maxAdContentRating and nativeAdOptions are marked Nullable.
     */
    public NativeAdRequest(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras, boolean isTestRequest, @Nullable Location location, int taggedForChildDirectedTreatment, int taggedForUnderAgeTreatment, @Nullable String maxAdContentRating, String watermark, @Nullable zzbkh nativeAdOptions) {
        super(context, bidResponse, serverParameters, mediationExtras, isTestRequest, location, taggedForChildDirectedTreatment, taggedForUnderAgeTreatment, maxAdContentRating, watermark);
        this.nativeAdOptions = nativeAdOptions;
    }

    /**
     * The conversion runs through zzbkh.zza on every call, so nothing is cached in this class.
     */
    @NonNull
    public NativeAdOptions getNativeAdOptions() {
        return zzbkh.zza(this.nativeAdOptions);
    }
}
