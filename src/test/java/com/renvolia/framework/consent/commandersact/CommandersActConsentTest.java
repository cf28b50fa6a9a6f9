package com.renvolia.framework.consent.commandersact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.consent.ConsentEventListener;
import app.lifecycle2.ActivityLifecycleTracker;
import com.renvolia.framework.base.consent.AIMConsentEvent;
import com.zentatix.lib.consent.TCConsent;
import com.zentatix.lib.consent.R;
import com.zentatix.lib.consent.TCPrivacyCenter;
import com.zentatix.lib.core.TCConfigurationFileFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** Commanders Act consent at first start: the privacy centre opens, the user accepts all, consent completes and is kept. */
@RunWith(RobolectricTestRunner.class)
public class CommandersActConsentTest {

    private final List<AIMConsentEvent> events = new ArrayList<>();
    private final ConsentEventListener listener = events::add;

    private void waitFor(AIMConsentEvent.ConsentEvent event) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (AIMConsentEvent e : events) {
                if (e.getConsentEvent() == event) return;
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void acceptInPrivacyCentreCompletesConsent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.INSTANCE);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        TCConfigurationFileFactory.getInstance().setConfigurationUrl("privacy",
                Paths.get("stubs/content-server/docs/commandersact/privacy.json").toUri().toString());
        new CommandersActConsentProviderInitializer().create(app);
        ConsentProviderCommandersAct provider = ConsentProviderCommandersAct.INSTANCE;
        provider.setConfig(new CommandersActConsentConfig(ActivityLifecycleTracker.INSTANCE, 1234, 5, "en", true));
        provider.addConsentEventListener(listener);

        provider.init();
        waitFor(AIMConsentEvent.ConsentEvent.INIT);
        assertEquals(AIMConsentEvent.ConsentInitState.INITIALISED, provider.getConsentInitState());
        assertTrue(provider.isConsentRequired());

        provider.showConsentManager();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TCPrivacyCenter.class.getName(), started.getComponent().getClassName());

        TCPrivacyCenter centre = Robolectric.buildActivity(TCPrivacyCenter.class, started).setup().get();
        ((Button) centre.findViewById(R.id.tc_center_button)).performClick();

        assertEquals(AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE, events.get(events.size() - 1).getConsentEvent());
        assertTrue(provider.isConsentComplete());
        assertFalse(provider.isConsentRequired());
        assertTrue(centre.isFinishing());
        assertTrue(TCConsent.getInstance().getConsentAsJson().contains("PRIVACY_CONSENT"));
        provider.removeConsentEventListener(listener);
    }
}
