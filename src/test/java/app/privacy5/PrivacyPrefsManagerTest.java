package app.privacy5;

import static org.junit.Assert.assertEquals;

import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.startup.StartupFeedRepo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPrefsManagerTest {

    @After
    public void forgetStartup() {
        ReflectionHelpers.setStaticField(StartupFeedRepo.class, "startup", null);
        PrivacyPrefsManager.INSTANCE.cleanUp();
    }

    @Test
    public void rejectAllChoosesTheOptOutsAndAcceptAllTheConsents() {
        List<Startup.WelsazoPrivacyPref> prefs = new ArrayList<>();
        for (Startup.WelsazoPrefType type : Startup.WelsazoPrefType.values()) {
            Startup.WelsazoPrivacyPref pref = new Startup.WelsazoPrivacyPref();
            pref.setType(type);
            prefs.add(pref);
        }
        Startup.CustomLoginPrivacyPrefs custom = new Startup.CustomLoginPrivacyPrefs();
        custom.setWelsazoCustomPrivacyPreferences(prefs);
        Startup.Login login = new Startup.Login();
        login.setCustomPrivacyPreferences(custom);
        Startup startup = new Startup();
        startup.setLogin(login);
        // the startup feed's preferences, one of each kind
        ReflectionHelpers.setStaticField(StartupFeedRepo.class, "startup", startup);

        PrivacyPrefsManager.INSTANCE.rejectAll();
        assertEquals(List.of(Startup.WelsazoPrefType.OPOSICION, Startup.WelsazoPrefType.ROBINSON, Startup.WelsazoPrefType.TITULAR), types());
        PrivacyPrefsManager.INSTANCE.acceptAll();
        assertEquals(List.of(Startup.WelsazoPrefType.CONSENTIMIENTO, Startup.WelsazoPrefType.ROBINSON3), types());
    }

    private static List<Startup.WelsazoPrefType> types() {
        List<Startup.WelsazoPrefType> types = new ArrayList<>();
        for (Startup.WelsazoPrivacyPref pref : PrivacyPrefsManager.INSTANCE.getSelectedPrefs()) types.add(pref.getType());
        return types;
    }
}
