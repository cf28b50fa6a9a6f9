package app.consent6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.preference.PreferenceManager;

import app.consent.ConsentEventListener;
import com.renvolia.framework.base.consent.AIMConsentEvent;
import com.renvolia.framework.consent.inmobi.InmobiConsentProviderInitializer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The InMobi provider's rules: vendor consent read from the stored IAB keys, and consent completed once. */
@RunWith(RobolectricTestRunner.class)
public class InmobiConsentProviderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final InmobiConsentProvider provider = InmobiConsentProvider.INSTANCE;

    @Before
    public void setUp() {
        new InmobiConsentProviderInitializer().create(app);
    }

    @Test
    public void aNumericVendorTakesItsBitOfTheStoredVendorConsents() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("IABTCF_VendorConsents", "0101").commit();
        assertTrue(provider.vendorHasConsent("2"));
        assertFalse(provider.vendorHasConsent("3"));
        assertFalse(provider.vendorHasConsent("9"));
    }

    @Test
    public void withoutVendorConsentsTheAdditionalConsentListDecides() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("IABTCF_AddtlConsent", "2~7.15~dv.89").commit();
        assertTrue(provider.vendorHasConsent("15"));
        assertFalse(provider.vendorHasConsent("89"));
    }

    @Test
    public void consentGivenAgainIsNotReportedAgain() {
        List<AIMConsentEvent> events = new ArrayList<>();
        ConsentEventListener listener = events::add;
        provider.setConfig(new ConsentConfig(null, () -> app, app.getPackageName(), "p-code"));
        provider.addConsentEventListener(listener);
        provider.showConsentManager();
        provider.showConsentManager();
        provider.removeConsentEventListener(listener);
        assertEquals(1, events.size());
        assertEquals(AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE, events.get(0).getConsentEvent());
        assertTrue(provider.isConsentComplete());
    }
}
