package com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.proserprivacycontrolcenter;

import static com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.loginsignup.LoginSignupTest.all;
import static com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.loginsignup.LoginSignupTest.completeProfile;
import static com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.loginsignup.LoginSignupTest.fragmentView;
import static com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.loginsignup.LoginSignupTest.last;
import static com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.loginsignup.LoginSignupTest.next;
import static com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.loginsignup.LoginSignupTest.signUpToProfile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AimButton;
import com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.loginsignup.WelsazoFromStartTest;
import stubs.welsazo.WelsazoServer;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** The privacy and marketing preferences, opened from the profile page of a sign-up from Settings' login, against the Welsazo stand-in. */
public class WelsazoPrivacyControlCenterTest extends WelsazoFromStartTest {

    @Test
    public void choosesPreferencesOnTheProfilePageAndSignsUpWithThem() throws Exception {
        Activity almostDone = signUpToProfile(home);
        // the profile page's last button opens the privacy centre
        last(fragmentView(almostDone), AimButton.class).performClick();
        idle(500);
        Activity centre = next();
        assertEquals("WelsazoPrivacyControlCenterActivity", centre.getClass().getSimpleName());
        idle(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View page = fragmentView(centre);
        List<AIMCheckBox> prefs = all(page, AIMCheckBox.class);
        // the startup feed's preferences, none chosen yet: those that need consent, then the others
        assertEquals(List.of("News and offers from Radio Uno", "Offers from our partners", "No calls about offers"),
                prefs.stream().map(box -> box.getText() + (box.isChecked() ? " (on)" : "")).collect(Collectors.toList()));
        prefs.get(0).performClick();
        prefs.get(2).performClick();
        // "save preferences"
        last(page, AimButton.class).performClick();
        idle(500);
        assertTrue(centre.isFinishing());

        WelsazoServer.Account account = completeProfile(almostDone, welsazo);
        assertEquals("101", account.preferences);
        assertEquals("1", account.robinson);
    }
}
