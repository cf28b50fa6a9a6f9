package com.renvolia.templateapp.core.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import analytics.piano.AppContextHolder;

import com.google.gson.Gson;
import com.renvolia.framework.base.consent.ConsentController;
import com.renvolia.templateapp.core.startup.Startup;

import io.piano.android.analytics.PianoAnalytics;
import io.piano.android.consents.models.ConsentMode;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The consent-gated provider (Piano) starts opted in or out as the consent controller answers for its vendor. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsConsentTest {

    @After
    public void clearDown() {
        AnalyticsRepo.INSTANCE.clearDown();
    }

    private static ConsentMode pianoModeWhenConsentedVendorIs(String consented) {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.init(app);
        Startup.Analytics piano = new Gson().fromJson(
                "{\"type\": \"piano\", \"collectDomain\": \"127.0.0.1\", \"appId\": \"1\", \"vendorId\": \"piano\"}", Startup.Analytics.class);
        ConsentController cmp = (ConsentController) Proxy.newProxyInstance(ConsentController.class.getClassLoader(),
                new Class<?>[] {ConsentController.class}, (proxy, method, args) ->
                        method.getName().equals("vendorHasConsent") ? consented.equals(args[0]) : null);
        AnalyticsRepo.INSTANCE.init(app, List.of(piano), "http://127.0.0.1:8765/analytics/mapping.json", new HashMap<>(), null, cmp);
        return PianoAnalytics.getInstance().getPianoConsents().getMode();
    }

    @Test
    public void pianoFollowsTheConsentOfItsOwnVendor() {
        assertEquals(ConsentMode.OPT_IN, pianoModeWhenConsentedVendorIs("piano"));
        assertEquals(ConsentMode.OPT_OUT, pianoModeWhenConsentedVendorIs("another-vendor"));
    }
}
