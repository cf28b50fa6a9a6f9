package com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.loginsignup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.databinding2.DrawerLayoutBinding;
import app.databinding2.FragmentSettingsBinding;
import app.settings2.SettingsFragment;
import app.start.FromStartTest;
import com.renvolia.framework.mvvvm.view.AimButton;
import login2.LoginDelegate;
import stubs.welsazo.WelsazoServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Logging in with e-mail and password, from Settings' "log in" row, against the Welsazo stand-in. */
public class LoginSignupTest extends FromStartTest {

    private WelsazoServer welsazo;

    @Before
    public void startWelsazo() throws Exception {
        welsazo = new WelsazoServer(8766).start();
    }

    @After
    public void stopWelsazo() {
        welsazo.stop();
    }

    @Test
    public void logsInWithEmailAndPasswordFromSettings() throws Exception {
        WelsazoServer.Account account = welsazo.add("ana@example.com", "Secret123");
        Activity login = openLoginFromSettings();

        type(login, "ana@example.com");
        Activity password = next(login);
        assertEquals("PasswordActivity", password.getClass().getSimpleName());
        type(password, "Secret123");
        idle(3000);

        assertTrue(LoginDelegate.INSTANCE.isLoggedIn());
        assertEquals(account.id, LoginDelegate.INSTANCE.getUserID());
    }

    /** Home's drawer -> Settings -> "log in": the login screen the app starts. */
    private Activity openLoginFromSettings() throws Exception {
        binding(home.getWindow().getDecorView(), DrawerLayoutBinding.class).imgVwSettings.performClick();
        idle(1000);
        SettingsFragment settings = fragment(((FragmentActivity) home).getSupportFragmentManager(), SettingsFragment.class);
        FragmentSettingsBinding binding = DataBindingUtil.getBinding(settings.requireView());
        binding.lytLoginLogout.lytSettingLinkWrapper.performClick();
        idle(500);
        return started();
    }

    /** Types into the first text field of the screen's fragment and presses its first button. */
    private void type(Activity screen, String text) throws Exception {
        idle(500);
        View root = ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0).requireView();
        first(root, EditText.class).setText(text);
        first(root, AimButton.class).performClick();
    }

    private Activity next(Activity current) throws Exception {
        idle(2000);
        return started();
    }

    private static Activity started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T found = fragment(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    private static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = first(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first data binding of the given type bound to a view in the tree under root. */
    private static <B extends ViewDataBinding> B binding(View root, Class<B> type) {
        ViewDataBinding bound = DataBindingUtil.getBinding(root);
        if (type.isInstance(bound)) return type.cast(bound);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                B found = binding(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
