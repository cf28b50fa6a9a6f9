package com.zentatix.lib.tciab.consent;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Stores the TCF v2 consent in the app's default shared preferences under the IAB "IABTCF_" keys, where other SDKs
 * read it.
 */
public final class TCCMPStorage {
    private TCCMPStorage() {}

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    private static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    private static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void saveConsentString(Context context, String consentString) {
        putString(context, "IABTCF_TCString", consentString);
    }

    public static void setPurposeConsent(Context context, String bits) {
        putString(context, "IABTCF_PurposeConsents", bits);
    }

    public static void setPurposeLegitimateInterest(Context context, String bits) {
        putString(context, "IABTCF_PurposeLegitimateInterests", bits);
    }

    public static void setSpecialFeaturesConsent(Context context, String bits) {
        putString(context, "IABTCF_SpecialFeaturesOptIns", bits);
    }

    public static void setVendorConsent(Context context, String bits) {
        putString(context, "IABTCF_VendorConsents", bits);
    }

    public static void setVendorLegitimateInterest(Context context, String bits) {
        putString(context, "IABTCF_VendorLegitimateInterests", bits);
    }

    public static void setPublisherCC(Context context, String countryCode) {
        putString(context, "IABTCF_PublisherCC", countryCode);
    }

    public static void setCMPSDKVersion(Context context, int version) {
        putInt(context, "IABTCF_CmpSdkVersion", version);
    }

    public static void setPolicyVersion(Context context, int version) {
        putInt(context, "IABTCF_PolicyVersion", version);
    }

    public static void setCreatedDate(Context context, long time) {
        prefs(context).edit().putLong("IABTCF_CreatedDate", time).apply();
    }

    public static void setDisclosedVendors(Context context, String bits) {
        putString(context, "IABTCF_DisclosedVendors", bits);
    }

    /**
     * Each entry is an "IABTCF_PublisherRestrictions{purpose}" key with its restriction string.
     */
    public static void setPublisherRestrictions(Context context, Map<String, String> restrictions) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (Map.Entry<String, String> entry : restrictions.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
