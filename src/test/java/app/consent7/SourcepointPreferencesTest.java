package app.consent7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import app.consent.ConsentEventListener;
import app.consent2.ConsentConfig;
import app.consent2.ConsentManager;
import app.lifecycle2.ActivityLifecycleTracker;
import com.renvolia.framework.base.consent.AIMConsentEvent;
import com.renvolia.framework.consent.sourcepoint.SourcepointConsentProviderInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Re-opening the privacy preferences (Settings -> CMP preferences) through the consent manager and Sourcepoint. */
@RunWith(RobolectricTestRunner.class)
public class SourcepointPreferencesTest {

    private final List<AIMConsentEvent> events = new ArrayList<>();
    private final ConsentEventListener listener = events::add;

    @Test
    public void preferencesCompleteConsent() {
        Application app = RuntimeEnvironment.getApplication();
        app.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.INSTANCE);
        Robolectric.buildActivity(AppCompatActivity.class).setup();

        new SourcepointConsentProviderInitializer().create(app);
        SourcepointConsentProvider provider = SourcepointConsentProvider.INSTANCE;
        provider.setConfig(new app.consent7.ConsentConfig(ActivityLifecycleTracker.INSTANCE, 22, "radio.app", "pm-1", Collections.emptyList()));
        ConsentManager.INSTANCE.setConfig(new ConsentConfig(provider));
        ConsentManager.INSTANCE.addConsentEventListener(listener);

        ConsentManager.INSTANCE.init();
        assertEquals(AIMConsentEvent.ConsentInitState.INITIALISED, ConsentManager.INSTANCE.getConsentInitState());
        assertTrue(ConsentManager.INSTANCE.isConsentRequired());

        ConsentManager.INSTANCE.updateConsentPreferences();
        assertEquals(AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE, events.get(events.size() - 1).getConsentEvent());
        assertTrue(ConsentManager.INSTANCE.isConsentComplete());
        ConsentManager.INSTANCE.removeConsentEventListener(listener);
    }
}
