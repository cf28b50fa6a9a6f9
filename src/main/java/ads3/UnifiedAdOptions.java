/*
 * Deprecated extension of MediationAdRequest that adds native-ad options in two forms, ad volume,
 * mute state, extras and a unified-native flag. Several inherited getters are redeclared, some
 * with non-null results.
 */
package ads3;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.Map;
import java.util.Set;

import com.google.android.gms.ads.mediation.MediationAdRequest;

@Deprecated
public interface UnifiedAdOptions extends MediationAdRequest {

    @Override
    @NonNull
    android.location.Location getLocation();

    boolean isUnifiedNativeAdRequested();

    /**
     * Deprecated options type from the formats package; getNativeAdRequestOptions below returns
     * the nativead package type.
     */
    @Deprecated
    @NonNull
    com.google.android.gms.ads.formats.NativeAdOptions getNativeAdOptions();

    @NonNull
    NativeAdOptions getNativeAdRequestOptions();

    float getAdVolume();

    boolean isAdMuted();

    /**
     * Map here, and Set in getKeywords, are raw types with no element types, so callers must cast
     * the entries.
     */
    @NonNull
    Map getExtras();

    @Override
    @NonNull
    Set getKeywords();

    @Override
    @Deprecated
    @NonNull
    java.util.Date getBirthday();

    @Override
    @Deprecated
    int getGender();

    boolean isCustomMuted();

    @Override
    @Deprecated
    boolean isDesignedForFamilies();

    @Override
    boolean isTesting();

    @Override
    int taggedForChildDirectedTreatment();

}
