package app.consent2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.consent.ConsentEventListener;
import com.renvolia.framework.base.consent.AIMConsentEvent;
import com.renvolia.framework.consent.didomi.DidomiConsentProviderInitializer;
import consent.didomi.DidomiConfig;
import consent.didomi.DidomiConsentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The consent manager relays the Didomi provider's start-up and completion to its listeners. */
@RunWith(RobolectricTestRunner.class)
public class ConsentManagerDidomiTest {

    private final List<AIMConsentEvent> events = new ArrayList<>();
    private final ConsentEventListener listener = events::add;

    private void setUp(String apiKey) {
        Application app = RuntimeEnvironment.getApplication();
        new DidomiConsentProviderInitializer().create(app);
        DidomiConsentManager.INSTANCE.setConfig(new DidomiConfig(null, () -> app, apiKey, "en", null, null, false, null, null, null));
        ConsentManager.INSTANCE.setConfig(new ConsentConfig(DidomiConsentManager.INSTANCE));
        ConsentManager.INSTANCE.addConsentEventListener(listener);
    }

    @Test
    public void initialisesAndCompletesConsent() {
        setUp("didomi-api-key");
        ConsentManager.INSTANCE.init();

        assertEquals(AIMConsentEvent.ConsentEvent.INIT, events.get(0).getConsentEvent());
        assertEquals(AIMConsentEvent.ConsentInitState.INITIALISED, events.get(0).getConsentInitState());
        assertEquals(AIMConsentEvent.ConsentInitState.INITIALISED, ConsentManager.INSTANCE.getConsentInitState());
        // the user has not chosen yet
        assertTrue(ConsentManager.INSTANCE.isConsentRequired());

        // no current activity to show the notice in: consent is completed and stored
        ConsentManager.INSTANCE.showConsentManager();
        assertEquals(AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE, events.get(events.size() - 1).getConsentEvent());
        assertTrue(ConsentManager.INSTANCE.isConsentComplete());
        ConsentManager.INSTANCE.removeConsentEventListener(listener);
    }

    @Test
    public void aFailedStartReleasesTheStartUpFlow() {
        setUp("");
        ConsentManager.INSTANCE.init();

        // the start-up flow then neither waits for nor asks the CMP
        assertEquals(AIMConsentEvent.ConsentInitState.ERROR, ConsentManager.INSTANCE.getConsentInitState());
        assertFalse(ConsentManager.INSTANCE.isConsentRequired());
        ConsentManager.INSTANCE.showConsentManager();
        assertEquals(AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE, events.get(events.size() - 1).getConsentEvent());
        ConsentManager.INSTANCE.removeConsentEventListener(listener);
    }
}
