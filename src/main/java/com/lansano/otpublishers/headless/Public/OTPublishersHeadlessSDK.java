package com.lansano.otpublishers.headless.Public;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.lansano.otpublishers.headless.Internal.Helper.UcpHandler;
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesProvider;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.UcPurposesFragment;

import org.json.JSONArray;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

/**
 * The consent SDK's entry point. Consent per group and vendor is kept in the SDK's shared preferences
 * (1 given, 0 refused, -1 not collected). Starting the SDK downloads the domain's consent data
 * ({@code <storage location>/<domain id>/<language>.json}, whose "ucPurposesData" lists the purposes); until the
 * user has saved a choice on them, the banner is due and opening the UI shows the purposes' preference centre,
 * whose saving stores the choice per purpose (as its group) and sends the "OTConsentUpdated" broadcast. Without
 * purposes, opening the UI saves the current choices and sends the broadcast at once.
 */
public class OTPublishersHeadlessSDK {
    private static final String TAG = "OTPublishersHeadlessSDK";
    private static final String PREFS = "OTT_DEFAULT_USER";
    private static final String KEY_DOMAIN = "OT_DOMAIN_DATA";
    private static int logLevel = Log.WARN;
    private static final List<OTEventListener> listeners = new ArrayList<>();

    private static final String KEY_UCP_DATA = "OT_CMP_UCP_DATA";
    private static final String KEY_LAST_CONSENTED = "OT_CMP_LAST_CONSENTED_DATE";

    private final Context context;
    private UcpHandler ucpHandler;

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void enableOTSDKLog(int level) {
        logLevel = level;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private SharedPreferences cmpPrefs() {
        return new PreferencesProvider(context, ".OT_CMP_DEFAULT_USER").getSharedPreferences();
    }

    public void startSDK(String domainUrl, String domainId, String languageCode, Object params, OTCallback callback) {
        if (domainId == null || domainId.isEmpty()) {
            if (callback != null) callback.onFailure(new OTResponse("OneTrust", 102, "domain identifier missing", ""));
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("domainUrl", domainUrl);
            data.put("domainId", domainId);
            data.put("language", languageCode);
        } catch (JSONException ignored) {
        }
        prefs().edit().putString(KEY_DOMAIN, data.toString()).apply();
        if (logLevel <= Log.DEBUG) Log.d(TAG, "startSDK " + data);
        String location = domainUrl == null || domainUrl.contains("://") ? domainUrl : "https://" + domainUrl;
        String url = location + "/" + domainId + "/" + (languageCode == null || languageCode.isEmpty() ? "en" : languageCode) + ".json";
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String consentData = download(url);
            main.post(() -> {
                if (consentData == null) {
                    if (callback != null) callback.onFailure(new OTResponse("OneTrust", 103, "consent data download failed: " + url, ""));
                    return;
                }
                cmpPrefs().edit().putString(KEY_UCP_DATA, consentData).apply();
                if (callback != null) callback.onSuccess(new OTResponse("OneTrust", 200, "success", data.toString()));
            });
        }).start();
    }

    /** The document at the address, or null when it cannot be had. */
    private static String download(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                String body = out.toString("UTF-8");
                new JSONObject(body);
                return body;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.w(TAG, "consent data: " + url + ": " + e);
            return null;
        }
    }

    public UcpHandler getUcpHandler() {
        if (ucpHandler == null) ucpHandler = new UcpHandler();
        return ucpHandler;
    }

    /**
     * Stores the choices made on the purposes (each purpose's status, and as the status of its group), the time
     * of the consent, and tells the listeners and the "OTConsentUpdated" broadcast.
     */
    public void saveConsent(String interactionType) {
        try {
            JSONObject data = new JSONObject(cmpPrefs().getString(KEY_UCP_DATA, "{}"));
            JSONArray purposes = data.optJSONObject("ucPurposesData") == null ? null
                    : data.getJSONObject("ucPurposesData").optJSONArray("purposes");
            SharedPreferences.Editor groups = prefs().edit();
            for (int i = 0; purposes != null && i < purposes.length(); i++) {
                JSONObject purpose = purposes.getJSONObject(i);
                Integer choice = getUcpHandler().getPendingConsents().get(purpose.optString("id"));
                if (choice != null) purpose.put("consentStatus", choice);
                groups.putInt("group_" + purpose.optString("id"), purpose.optInt("consentStatus"));
            }
            groups.apply();
            cmpPrefs().edit().putString(KEY_UCP_DATA, data.toString()).putString(KEY_LAST_CONSENTED, Instant.now().toString()).apply();
            getUcpHandler().getPendingConsents().clear();
        } catch (JSONException e) {
            Log.w(TAG, "saveConsent " + interactionType + ": " + e);
        }
        for (OTEventListener listener : new ArrayList<>(listeners)) {
            listener.onPreferenceCenterConfirmChoices();
            listener.allSDKViewsDismissed(interactionType);
        }
        context.sendBroadcast(new Intent("OTConsentUpdated"));
    }

    private boolean hasPurposes() {
        try {
            JSONObject data = new JSONObject(cmpPrefs().getString(KEY_UCP_DATA, "{}"));
            return data.optJSONObject("ucPurposesData") != null && data.getJSONObject("ucPurposesData").optJSONArray("purposes") != null;
        } catch (JSONException e) {
            return false;
        }
    }

    public void addEventListener(OTEventListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public JSONObject getPreferenceCenterData() {
        String data = prefs().getString(KEY_DOMAIN, null);
        if (data == null) return null;
        try {
            JSONObject json = new JSONObject(data);
            json.put("MainInfoText", "");
            return json;
        } catch (JSONException e) {
            return null;
        }
    }

    public int getConsentStatusForGroupId(String groupId) {
        return prefs().getInt("group_" + groupId, -1);
    }

    public boolean shouldShowBanner() {
        return hasPurposes() && cmpPrefs().getString(KEY_LAST_CONSENTED, null) == null;
    }

    public void setupUI(AppCompatActivity activity, int uiType) {
        if (hasPurposes()) {
            new UcPurposesFragment().show(activity.getSupportFragmentManager(), "OT_UC_PURPOSES");
            for (OTEventListener listener : new ArrayList<>(listeners)) listener.onShowPreferenceCenter(null);
            return;
        }
        for (OTEventListener listener : new ArrayList<>(listeners)) {
            listener.allSDKViewsDismissed(String.valueOf(uiType));
        }
        context.sendBroadcast(new Intent("OTConsentUpdated"));
    }

    public JSONObject getVendorDetails(String vendorListMode, String vendorId) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", vendorId);
            json.put("consent", String.valueOf(prefs().getInt("vendor_" + vendorListMode + "_" + vendorId, -1)));
        } catch (JSONException ignored) {
        }
        return json;
    }
}
