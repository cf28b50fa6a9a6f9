package com.zentatix.lib.consent;

import android.content.Context;

import com.zentatix.lib.core.TCSharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Entry point of the consent library: holds the site and privacy ids, the language, the registered callbacks,
 * and saves the user's choices from the privacy centre.
 */
public class TCConsent {
    private static TCConsent instance;

    public String consentLanguage;
    public String consentVersion;
    public Integer tcfPolicyVersion;
    public boolean enableIAB;
    public boolean deactivateBackButton;
    public TCPrivacyJsonParser jsonParser;

    private int siteID;
    private int privacyID;
    private Context appContext;
    private boolean customPublisherRestrictions;
    private boolean acStringEnabled;
    private final List<TCPrivacyCallbacks> callbacks = new ArrayList<>();

    public static synchronized TCConsent getInstance() {
        if (instance == null) {
            instance = new TCConsent();
        }
        return instance;
    }

    public void registerCallback(TCPrivacyCallbacks callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void setSiteIDPrivacyIDAppContext(int siteID, int privacyID, Context context) {
        this.siteID = siteID;
        this.privacyID = privacyID;
        this.appContext = context;
        this.jsonParser = new TCPrivacyJsonParser(context);
    }

    public int getSiteID() {
        return siteID;
    }

    public int getPrivacyID() {
        return privacyID;
    }

    public void setLanguage(String language) {
        consentLanguage = language;
    }

    public void useCustomPublisherRestrictions() {
        customPublisherRestrictions = true;
    }

    public boolean isACStringEnabled() {
        return acStringEnabled;
    }

    /**
     * The accepted categories and vendors as {"categories": [...], "vendors": [...]}; "{}" before the context is set.
     */
    public String getConsentAsJson() {
        JSONObject json = new JSONObject();
        if (appContext == null) {
            return json.toString();
        }
        try {
            json.put("categories", new JSONArray(TCConsentAPI.getAcceptedCategories(appContext)));
            json.put("vendors", new JSONArray(TCConsentAPI.getAcceptedVendors(appContext)));
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    /**
     * Stores the given consents (key to "0"/"1"/"2") as the saved vendors (PRIVACY_VEN_ keys) and categories, records
     * the time, and tells the callbacks.
     */
    public void saveConsent(Map<String, String> consents) {
        if (appContext != null) {
            for (Map.Entry<String, String> entry : consents.entrySet()) {
                TCSharedPreferences.saveInfoToSharedPreferences(entry.getKey(), entry.getValue(), appContext);
            }
            List<String> categories = new ArrayList<>();
            List<String> vendors = new ArrayList<>();
            for (String key : consents.keySet()) {
                (key.startsWith("PRIVACY_VEN_") ? vendors : categories).add(key);
            }
            TCSharedPreferences.saveInfoToSharedPreferences(TCConsentConstants.kTCSavedCategories, String.join(";", categories), appContext);
            TCSharedPreferences.saveInfoToSharedPreferences(TCConsentConstants.kTCSavedVendors, String.join(";", vendors), appContext);
            TCSharedPreferences.saveInfoToSharedPreferences(TCConsentConstants.kTCConsentTime, String.valueOf(System.currentTimeMillis()), appContext);
        }
        for (TCPrivacyCallbacks callback : new ArrayList<>(callbacks)) {
            callback.consentUpdated(consents);
        }
    }
}
