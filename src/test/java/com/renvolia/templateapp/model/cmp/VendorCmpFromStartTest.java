package com.renvolia.templateapp.model.cmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import alarmsettings.AlarmTest;
import app.consent2.ConsentManager;
import app.databinding2.DrawerLayoutBinding;
import app.news.Screen;
import app.settings2.SettingsFragment;
import app.start.AppStartRun;
import app.start.FromStartTest;
import com.renvolia.framework.base.consent.AIMConsentEvent;
import com.renvolia.templateapp.core.TemplateAppCore;
import io.piano.android.analytics.PianoAnalytics;
import io.piano.android.consents.models.ConsentMode;

import java.nio.file.Path;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * J06.1/J06.2 from the start with a vendor CMP: the startup JSON names Didomi (and Piano analytics, whose consent the
 * CMP gates), so the start asks for consent through Didomi's notice instead of the built-in privacy policy; the start
 * run agrees. The preferences are re-opened from Settings.
 */
public class VendorCmpFromStartTest extends FromStartTest {

    private static final String PIANO_VENDOR = "c:piano-analytics";

    /** Starts the app against a copy of the stand-in's documents whose startup JSON names the Didomi CMP. */
    @Before
    @Override
    public void startApp() throws Exception {
        Path copy = AppStartRun.docsWithStartup(startup -> startup.replaceFirst("\\{", "{\"cmp\": {\"type\": \"didomi\", \"didomiAPIKey\": \"didomi-api-key\"},")
                .replaceFirst("\"analytics\": \\[", "\"analytics\": [{\"type\": \"piano\", \"vendorId\": \"" + PIANO_VENDOR
                        + "\", \"collectDomain\": \"http://127.0.0.1:8765/piano\", \"appId\": \"1\"},"));
        startAppWith(copy);
    }

    @Test
    public void consentAskedAtStartThroughTheCmpReachesTheApp() {
        assertEquals(AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE, CMPRepo.INSTANCE.getConsentState());
        assertTrue(ConsentManager.INSTANCE.isConsentComplete());
        assertFalse(ConsentManager.INSTANCE.isConsentRequired());
        assertTrue(ConsentManager.INSTANCE.vendorHasConsent(PIANO_VENDOR));
        assertEquals(ConsentMode.OPT_IN, PianoAnalytics.getInstance().getPianoConsents().getMode());
        // the vendor's notice took the place of the built-in privacy policy
        assertFalse(TemplateAppCore.INSTANCE.haveAcceptedPrivacyPolicy());
    }

    @Test
    public void preferencesReopenedFromSettingsTakeTheNewChoice() throws Exception {
        AlarmTest.find(home.getWindow().getDecorView(), DrawerLayoutBinding.class).imgVwSettings.performClick();
        idle(1000);
        SettingsFragment settings = AlarmTest.find(((FragmentActivity) home).getSupportFragmentManager(), SettingsFragment.class);
        assertNotNull("settings not shown", settings);
        assertTrue(Screen.tap(settings.requireView(), "Privacy preferences"));
        idle(300);
        AlertDialog preferences = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(preferences.isShowing());
        preferences.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(300);
        assertFalse(ConsentManager.INSTANCE.vendorHasConsent(PIANO_VENDOR));
    }
}
