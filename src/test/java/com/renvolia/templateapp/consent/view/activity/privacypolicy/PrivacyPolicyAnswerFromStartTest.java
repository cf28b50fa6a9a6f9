package com.renvolia.templateapp.consent.view.activity.privacypolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.consent.binding.PrivacyConsentBinding;
import app.privacypolicy.PrivacyPolicyFragment;
import app.start.AppStartRun;
import app.start.FromStartTest;
import com.renvolia.framework.base.consent.AIMConsentEvent;
import com.renvolia.templateapp.core.TemplateAppCore;
import com.renvolia.templateapp.model.cmp.CMPRepo;
import fragments.PrivacyPolicyUninstallFragment;

import java.nio.file.Path;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * J06.3 from the start, on the built-in privacy policy that the startup asks for (the start run stops there,
 * privacy.policy=unanswered; the startup names a terms page too): the user reads the privacy policy and the
 * terms, or declines, which turns the screen to the uninstall page, whose "Close app" ends the app.
 */
public class PrivacyPolicyAnswerFromStartTest extends FromStartTest {

    private PrivacyPolicyActivity policy;

    @Before
    @Override
    public void startApp() throws Exception {
        startsAt = PrivacyPolicyActivity.class.getName();
        System.setProperty("privacy.policy", "unanswered");
        Path copy = AppStartRun.docsWithStartup(startup -> startup.replaceFirst("\\{",
                "{\"termsUrl\": \"http://127.0.0.1:8765/terms.html\","));
        try {
            startAppWith(copy);
        } finally {
            System.clearProperty("privacy.policy");
        }
        policy = (PrivacyPolicyActivity) home;
    }

    @Test
    public void privacyAndTermsLinksOpenTheirPagesInTheBrowser() {
        PrivacyConsentBinding page = ((PrivacyPolicyFragment) policy.getSupportFragmentManager()
                .findFragmentById(policy.getBinding().lytContentFrame.getId())).getBinding();
        page.txtVwPrivacyLink.performClick();
        Intent privacy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        page.txtVwTermsOfUseLink.performClick();
        Intent terms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("http://127.0.0.1:8765/privacy.html", privacy.getDataString());
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("http://127.0.0.1:8765/terms.html", terms.getDataString());
    }

    @Test
    public void decliningShowsTheUninstallPageWhoseCloseAppEndsTheApp() {
        policy.getBinding().btnNegative.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(policy.getSupportFragmentManager().findFragmentById(policy.getBinding().lytContentFrame.getId())
                instanceof PrivacyPolicyUninstallFragment);
        assertEquals("Close app", ((TextView) policy.getBinding().btnNegative).getText().toString());

        policy.getBinding().btnNegative.performClick();
        // the start-up flow polls the consent state
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE_BLOCK, CMPRepo.INSTANCE.getConsentState());
        assertFalse(TemplateAppCore.INSTANCE.haveAcceptedPrivacyPolicy());
        assertTrue(policy.isFinishing());
    }
}
