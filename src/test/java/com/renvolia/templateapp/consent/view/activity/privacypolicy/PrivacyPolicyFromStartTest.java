package com.renvolia.templateapp.consent.view.activity.privacypolicy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.consent3.ConsentManager;
import app.start.FromStartTest;

import com.renvolia.templateapp.core.TemplateAppCore;

import org.junit.Test;

/**
 * J06.1/J06.3 from the start: the startup JSON asks for privacy consent with no CMP named, so the start shows the
 * built-in privacy policy; the user accepts it (the start run taps its positive button) and reaches home with the
 * acceptance stored.
 */
public class PrivacyPolicyFromStartTest extends FromStartTest {

    @Test
    public void acceptingThePolicyAtStartIsStoredAndLeadsHome() {
        assertTrue(TemplateAppCore.INSTANCE.haveAcceptedPrivacyPolicy());
        assertTrue(ConsentManager.INSTANCE.isConsentComplete());
        assertFalse(ConsentManager.INSTANCE.isConsentRequired());
    }
}
