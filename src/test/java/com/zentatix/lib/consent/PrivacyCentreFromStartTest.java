package com.zentatix.lib.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;

import app.news.Screen;
import app.start.AppStartRun;
import app.start.FromStartTest;
import com.renvolia.framework.base.consent.AIMConsentEvent;
import com.renvolia.framework.consent.commandersact.ConsentProviderCommandersAct;
import com.renvolia.templateapp.model.cmp.CMPRepo;

import java.nio.file.Path;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * J06.1/J06.6 from the start with the Commanders Act CMP: the startup JSON names it and the address of its privacy
 * configuration, so the start opens the privacy centre (the start run stops there, privacy.policy=unanswered), which
 * shows the configuration's purposes and their related vendors; the user's choice is stored and completes the
 * consent.
 */
public class PrivacyCentreFromStartTest extends FromStartTest {

    @Before
    @Override
    public void startApp() throws Exception {
        startsAt = TCPrivacyCenter.class.getName();
        System.setProperty("privacy.policy", "unanswered");
        Path copy = AppStartRun.docsWithStartup(startup -> startup.replaceFirst("\\{",
                "{\"cmp\": {\"type\": \"COMMANDERS_ACT\", \"siteId\": \"1234\", \"privacyId\": \"5\","
                        + " \"privacyJson\": \"http://127.0.0.1:8765/commandersact/privacy.json\"},"));
        try {
            startAppWith(copy);
        } finally {
            System.clearProperty("privacy.policy");
        }
    }

    @Test
    public void privacyCentreAtFirstStartShowsTheConfiguredPurposesAndStoresTheChoice() throws Exception {
        TCPrivacyCenter centre = (TCPrivacyCenter) home;
        ViewGroup categories = centre.findViewById(R.id.tc_categories_container);
        List<String> shown = Screen.texts(categories);
        assertTrue(shown.toString(), shown.containsAll(List.of("Essential", "Always active", "Audience measurement",
                "Consent (1 vendor)", "Advertising")));

        // the user allows the vendor of audience measurement in its related vendors, and comes back
        assertTrue(Screen.tap(categories.getChildAt(1), "Related vendors"));
        idle(300);
        ViewGroup vendors = centre.findViewById(R.id.vendors_recycler_view);
        assertTrue(Screen.texts(vendors).toString(), Screen.texts(vendors).contains("Audience Partner"));
        press(vendors.findViewById(R.id.consent_interests_switch));
        centre.findViewById(R.id.back_button).performClick();
        idle(300);
        // turns on audience measurement, leaves advertising off, and saves
        categories = centre.findViewById(R.id.tc_categories_container);
        press(categories.getChildAt(1).findViewById(R.id.consent_interests_switch));
        ((Button) centre.findViewById(R.id.tc_right_button)).performClick();
        idle(500);

        Context app = centre.getApplicationContext();
        assertTrue(TCConsentAPI.isConsentAlreadyGiven(app));
        assertTrue(TCConsentAPI.isCategoryAccepted(2, app));
        assertFalse(TCConsentAPI.isCategoryAccepted(3, app));
        assertTrue(TCConsentAPI.isVendorAccepted(1, app));
        assertFalse(TCConsentAPI.isVendorAccepted(2, app));
        assertTrue(TCConsentAPI.getAcceptedCategories(app).containsAll(List.of("PRIVACY_CAT_1", "PRIVACY_CAT_2")));
        assertTrue(ConsentProviderCommandersAct.INSTANCE.isConsentComplete());
        assertEquals(AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE, CMPRepo.INSTANCE.getConsentState());
        assertTrue(centre.isFinishing());
    }

    /** A user's tap on a switch (its listener takes only pressed changes). */
    private static void press(SwitchCompat consent) {
        consent.setPressed(true);
        consent.performClick();
        consent.setPressed(false);
    }
}
