package com.renvolia.templateapp.model.cmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.consent2.ConsentManager;
import app.start.AppStartRun;
import app.start.FromStartTest;
import com.renvolia.framework.base.consent.AIMConsentEvent;
import com.renvolia.templateapp.core.TemplateAppCore;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;

/**
 * J06.1 from the start with the other CMPs that the startup JSON's cmp.type can name (Didomi: VendorCmpFromStartTest;
 * the legacy provider, no cmp named: PrivacyPolicyFromStartTest): each test starts the app against a startup JSON
 * that names its CMP, and the start reaches home with the CMP's answer in the app's consent state.
 */
public class CmpAtStartTest extends FromStartTest {

    /** The startup JSON's cmp object for each test. */
    private static final Map<String, String> CMP = Map.of(
            "googleUmpFindsConsentNotRequiredAndTheStartGoesOn", "{\"type\": \"googleUmp\"}",
            "inmobiStartedAtStartGivesConsent", "{\"type\": \"inmobi\", \"pCode\": \"p-code\"}",
            "sourcepointMessageAtStartCompletesConsent", "{\"type\": \"sourcepoint\", \"sourcepointAndroid\": {\"accountId\": 22, \"siteName\": \"radio.app\", \"privacyManagerId\": \"123\"}}");

    @Rule
    public final TestName test = new TestName();

    @Before
    @Override
    public void startApp() throws Exception {
        String cmp = CMP.get(test.getMethodName());
        startAppWith(AppStartRun.docsWithStartup(startup -> startup.replaceFirst("\\{", "{\"cmp\": " + cmp + ",")));
    }

    @Test
    public void googleUmpFindsConsentNotRequiredAndTheStartGoesOn() {
        assertEquals(AIMConsentEvent.ConsentInitState.INITIALISED, CMPRepo.INSTANCE.getConsentInitState());
        assertFalse(CMPRepo.INSTANCE.shouldHandleCMPAtStartup());
        // not required: ads may be asked for
        assertTrue(ConsentManager.INSTANCE.vendorHasConsent("755"));
        assertFalse(TemplateAppCore.INSTANCE.haveAcceptedPrivacyPolicy());
    }

    @Test
    public void inmobiStartedAtStartGivesConsent() {
        assertEquals(AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE, CMPRepo.INSTANCE.getConsentState());
        assertTrue(ConsentManager.INSTANCE.isConsentComplete());
        assertFalse(TemplateAppCore.INSTANCE.haveAcceptedPrivacyPolicy());
    }

    @Test
    public void sourcepointMessageAtStartCompletesConsent() {
        assertEquals(AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE, CMPRepo.INSTANCE.getConsentState());
        assertTrue(ConsentManager.INSTANCE.isConsentComplete());
        assertFalse(TemplateAppCore.INSTANCE.haveAcceptedPrivacyPolicy());
    }
}
