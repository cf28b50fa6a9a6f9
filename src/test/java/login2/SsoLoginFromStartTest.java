package login2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import alarmsettings.AlarmTest;
import app.databinding2.DrawerLayoutBinding;
import app.databinding2.FragmentSettingsBinding;
import app.settings2.SettingsFragment;
import app.start.AppStartRun;
import app.start.FromStartTest;
import stubs.ninesso.NineSsoServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * J05.6 from the start with the Nine SSO login: the startup JSON names the SSO service (its stand-in), so the start
 * goes through the SSO login page, where the user signs in (AppStartRun follows the page's redirect as the web view
 * would); the app exchanges the code, loads the profile and goes on to home. Settings then logs out.
 */
public class SsoLoginFromStartTest extends FromStartTest {

    private NineSsoServer sso;

    @Before
    @Override
    public void startApp() throws Exception {
        sso = new NineSsoServer(8767).start();
        startAppWith(AppStartRun.docsWithStartup(startup -> startup.replaceFirst("\\{",
                "{\"nineGroupLoginSSO\": {\"baseUrl\": \"http://127.0.0.1:8767\", \"clientId\": \"radio-#PLATFORM#\", \"callbackUri\": \"http://127.0.0.1:8767/callback\"},")));
    }

    @After
    public void stopSso() {
        sso.stop();
    }

    @Test
    public void signsInThroughSsoAtStartAndOutFromSettings() throws Exception {
        assertEquals(Boolean.TRUE, NineSsoLogin.INSTANCE.getLoggedInObs().getValue());
        assertEquals(sso.user, NineSsoLogin.INSTANCE.getUserID());

        AlarmTest.find(home.getWindow().getDecorView(), DrawerLayoutBinding.class).imgVwSettings.performClick();
        idle(1000);
        FragmentSettingsBinding settings = DataBindingUtil.getBinding(
                AlarmTest.find(((FragmentActivity) home).getSupportFragmentManager(), SettingsFragment.class).requireView());
        assertEquals("Log out", settings.lytLoginLogout.getTitle());
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens started before Settings' row is tapped
        }
        settings.lytLoginLogout.lytSettingLinkWrapper.performClick();
        idle(1000);

        assertEquals(Boolean.FALSE, NineSsoLogin.INSTANCE.getLoggedInObs().getValue());
        assertNull(NineSsoLogin.INSTANCE.getUserID());
        assertEquals(List.of(sso.user), sso.loggedOut);
        // the app starts again from its launcher, whose start asks for the SSO login anew
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertNotNull(restart);
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), restart.getComponent());
    }
}
