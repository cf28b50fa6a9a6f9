package com.lansano.otpublishers.headless.Public;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.lansano.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The consent SDK's entry point. Consent per group and vendor is kept in the SDK's shared preferences
 * (1 given, 0 refused, -1 not collected); no consent data is downloaded, so no banner needs to be shown.
 * Opening the UI saves the current choices and sends the "OTConsentUpdated" broadcast.
 */
public class OTPublishersHeadlessSDK {
    private static final String TAG = "OTPublishersHeadlessSDK";
    private static final String PREFS = "OTT_DEFAULT_USER";
    private static final String KEY_DOMAIN = "OT_DOMAIN_DATA";
    private static int logLevel = Log.WARN;
    private static final List<OTEventListener> listeners = new ArrayList<>();

    private final Context context;

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void enableOTSDKLog(int level) {
        logLevel = level;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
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
        if (callback != null) callback.onSuccess(new OTResponse("OneTrust", 200, "success", data.toString()));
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
        return false;
    }

    public void setupUI(AppCompatActivity activity, int uiType) {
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
