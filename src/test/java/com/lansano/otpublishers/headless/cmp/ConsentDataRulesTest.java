package com.lansano.otpublishers.headless.cmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesProvider;
import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import com.lansano.otpublishers.headless.UI.DataModels.PurposeDataModel;
import com.lansano.otpublishers.headless.UI.UIProperty.UcPurposesData;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PurposeData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The consent data's rules: how purposes and their custom preferences are read, and a start whose data cannot be had. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ConsentDataRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aPurposeWithCustomPreferencesIsOptedInWithItsOptions() {
        new PreferencesProvider(context, ".OT_CMP_DEFAULT_USER").getSharedPreferences().edit().putString("OT_CMP_UCP_DATA",
                "{\"ucPurposesData\": {\"purposes\": [{\"id\": \"P1\", \"label\": \"News letters\", \"consentStatus\": 0, \"customPreferences\": "
                        + "[{\"id\": \"T1\", \"options\": [{\"id\": \"O1\", \"label\": \"Weekly\", \"consentStatus\": 1}]}]},"
                        + " {\"id\": \"P2\", \"consentStatus\": 1}]}}").commit();

        UcPurposesData data = ConsentUiConfigParser.loadUcPurposesData(context);

        PurposeDataModel letters = data.getPurposes().get(0);
        assertEquals("OPT_IN", letters.getConsentState());
        assertEquals("1", letters.getConsentStatus());
        assertEquals("Weekly", letters.getCustomPreferences().get(0).getOptions().get(0).getLabel());
        assertEquals("T1", letters.getCustomPreferences().get(0).getOptions().get(0).getGroupId());
        assertEquals("1", data.getPurposes().get(1).getConsentState());
    }

    @Test
    public void aGroupWithStatusTwoIsAlwaysActiveAndOneWithMinusOneCannotBeToggled() throws Exception {
        PurposeData necessary = PurposeParser.INSTANCE.parsePurpose(new JSONObject("{\"groupId\": \"C0001\", \"consentToggleStatus\": 2}"));
        PurposeData fixed = PurposeParser.INSTANCE.parsePurpose(new JSONObject("{\"groupId\": \"C0003\", \"consentToggleStatus\": -1, \"legIntStatus\": -1}"));

        assertTrue(necessary.isAlwaysActive());
        assertTrue(necessary.getHasConsentOptOut());
        assertEquals("C0001", necessary.getGroupId());
        assertFalse(fixed.isAlwaysActive());
        assertFalse(fixed.getHasConsentOptOut());
        assertFalse(fixed.getHasLegIntOptOut());
    }

    @Test
    public void aStartWhoseConsentDataCannotBeHadFailsAndShowsNoBanner() throws Exception {
        List<OTResponse> failures = new ArrayList<>();
        OTPublishersHeadlessSDK sdk = new OTPublishersHeadlessSDK(context);
        sdk.startSDK("http://127.0.0.1:1/onetrust", "radio-uno", "en", null, new OTCallback() {
            @Override public void onSuccess(OTResponse response) {}
            @Override public void onFailure(OTResponse response) { failures.add(response); }
        });
        for (int i = 0; i < 100 && failures.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(103, failures.get(0).getResponseCode());
        assertFalse(sdk.shouldShowBanner());
    }
}
