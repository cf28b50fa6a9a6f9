package com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.loginsignup;

import static app.start.AppStartRun.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.auth.google.GoogleAuthProvider;
import app.databinding2.DrawerLayoutBinding;
import app.databinding2.FragmentSettingsBinding;
import app.news.Screen;
import app.resources6.AuthManager;
import app.settings2.SettingsFragment;
import app.start.AppStartRun;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;
import com.renvolia.framework.authentication.ui.view.view.datepicker.DatePickerEditText;
import com.renvolia.framework.authentication.ui.view.view.spinner.AuthSpinner;
import com.renvolia.framework.mvvvm.view.AIMCheckBox;
import com.renvolia.framework.mvvvm.view.AimButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import login2.LoginDelegate;
import stubs.welsazo.WelsazoServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** The account jobs from Settings' "log in" row, against the Welsazo stand-in: log in, sign up and complete the profile, the profile page, Google sign-in (cancelled, and with an account), password reset, e-mail check, log out and delete. */
public class LoginSignupTest extends WelsazoFromStartTest {

    @Test
    public void logsInWithEmailAndPasswordFromSettings() throws Exception {
        WelsazoServer.Account account = welsazo.add("ana@example.com", "Secret123");
        logIn("ana@example.com", "Secret123");

        assertTrue(LoginDelegate.INSTANCE.isLoggedIn());
        assertEquals(account.id, LoginDelegate.INSTANCE.getUserID());
    }

    @Test
    public void sendsPasswordResetMailFromLogin() throws Exception {
        welsazo.add("ana@example.com", "Secret123");
        Activity password = enterEmail("ana@example.com");
        last(fragmentView(password), AimTextView.class).performClick();
        Activity forgot = next();
        assertEquals("ForgotPasswordActivity", forgot.getClass().getSimpleName());
        type(forgot, "ana@example.com");
        idle(2000);

        assertEquals(List.of("sendMailRecoverPwd ana@example.com"), welsazo.mails);
    }

    @Test
    public void verifiesEmailAddressAfterLogin() throws Exception {
        WelsazoServer.Account account = welsazo.add("ana@example.com", "Secret123");
        logIn("ana@example.com", "Secret123");
        Activity verify = next();
        assertEquals("VelmeNexActivity", verify.getClass().getSimpleName());
        assertFalse(LoginDelegate.INSTANCE.isLoggedInAndVerified());

        find(fragmentView(verify), AimButton.class).performClick();
        idle(1500);
        account.active = true;
        last(fragmentView(verify), AimButton.class).performClick();
        idle(2000);

        assertTrue(welsazo.mails.size() >= 2);
        assertTrue(LoginDelegate.INSTANCE.isLoggedInAndVerified());
    }

    @Test
    public void logsOutAndDeletesAccountFromSettings() throws Exception {
        welsazo.add("ana@example.com", "Secret123").active = true;
        logIn("ana@example.com", "Secret123");
        settings(home).lytLoginLogout.lytSettingLinkWrapper.performClick();
        idle(500);
        assertFalse(LoginDelegate.INSTANCE.isLoggedIn());

        logIn("ana@example.com", "Secret123");
        settings(home).lytDeleteAccount.lytSettingLinkWrapper.performClick();
        idle(500);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(2000);

        assertFalse(welsazo.accounts.containsKey("ana@example.com"));
        assertFalse(LoginDelegate.INSTANCE.isLoggedIn());
    }

    @Test
    public void signsUpAndCompletesProfileFromSettings() throws Exception {
        WelsazoServer.Account account = completeProfile(signUpToProfile(home), welsazo);

        assertNotNull("no account made", account);
        // the API takes the first name as the name, and the age given on the profile page as the birthday
        assertEquals("Ana", account.name);
        assertEquals("30", account.birthday);
        assertEquals("Secret123", account.password);
        assertEquals("VelmeNexActivity", next().getClass().getSimpleName());
    }

    @Test
    public void completingTheSignUpTellsTheCaller() throws Exception {
        welsazo.add("ana@example.com", "Secret123").active = true;
        logIn("ana@example.com", "Secret123");
        List<Boolean> written = new java.util.ArrayList<>();
        AuthManager.INSTANCE.completeSignUpForUser(AuthManager.INSTANCE.getUser(), written::add);

        assertEquals(List.of(true), written);
    }

    @Test
    public void opensTheProfilePageOfTheSignedInUserFromSettings() throws Exception {
        welsazo.add("ana@example.com", "Secret123").active = true;
        logIn("ana@example.com", "Secret123");
        settings(home).lytUserProfile.lytSettingLinkWrapper.performClick();
        idle(2000);

        // the profile is edited on the identity service's own page, which the startup feed names
        Activity page = Screen.follow();
        idle(1000);
        assertEquals("http://127.0.0.1:8766/profile", AppStartRun.find(page.getWindow().getDecorView(), WebView.class).getUrl());
    }

    @Test
    public void googleSignInCancelledByTheUserLeavesThemLoggedOut() throws Exception {
        // Play services' sign-in screen answers as when the user backs out of it
        googleSignIn(Activity.RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));

        assertEquals(GoogleAuthProvider.INSTANCE.getConfig().getLanguageStrings().getGoogleSignInCanceled(), ShadowToast.getTextOfLatestToast());
        assertFalse(LoginDelegate.INSTANCE.isLoggedIn());
    }

    @Test
    public void logsInWithGoogleAccountFromSettings() throws Exception {
        WelsazoServer.Account account = welsazo.add("ana@gmail.com", "Secret123");
        account.active = true;
        googleSignIn(Activity.RESULT_OK, picked("g-1001", "ana@gmail.com"));
        for (int i = 0; i < 50 && !LoginDelegate.INSTANCE.isLoggedIn(); i++) idle(100);
        idle(1000);

        // the identity service joined its account of that address to the Google user, and the app logged it in
        assertEquals("g-1001", account.networks.get("google"));
        assertEquals(account.id, LoginDelegate.INSTANCE.getUserID());
        assertTrue(settings(home).lytUserProfile.getRoot().isShown());
    }

    @Test
    public void signsUpWithNewGoogleAccountFromSettings() throws Exception {
        googleSignIn(Activity.RESULT_OK, picked("g-2002", "new@example.com"));
        // the service knows no account of that address: the profile is asked for, and finishing it signs in with Google again
        Activity almostDone = next();
        assertEquals("AlmostDoneActivity", almostDone.getClass().getSimpleName());
        idle(500);
        fillProfile(almostDone);
        idle(500);
        shadowOf(almostDone).receiveResult(shadowOf(almostDone).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked("g-2002", "new@example.com"));
        // the app waits two seconds (on the looper's clock) after the account is made before it reads it back; the sign-up ends with the welcome mail
        for (int i = 0; i < 100 && !welsazo.accounts.containsKey("new@example.com"); i++) idle(100);
        idle(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < 100 && !welsazo.mails.contains("sendMailBienvenida new@example.com"); i++) idle(100);
        idle(1000);

        WelsazoServer.Account account = welsazo.accounts.get("new@example.com");
        assertEquals("g-2002", account.networks.get("google"));
        assertEquals(account.id, LoginDelegate.INSTANCE.getUserID());
    }

    /** Play services' answer with the Google account the user picked, built by the library's own factory (with an ID token). */
    private static Intent picked(String id, String email) {
        GoogleSignInAccount account = GoogleSignInAccount.zaa(id, "id-token-of-" + id, email, "Ana Lopez", "Ana", "Lopez",
                null, System.currentTimeMillis() / 1000 + 3600, id, Collections.emptySet());
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    /** From home's Settings: the login screen's Google button, then the sign-in screen of Play services answers. */
    private void googleSignIn(int resultCode, Intent answer) throws Exception {
        settings(home).lytLoginLogout.lytSettingLinkWrapper.performClick();
        idle(500);
        Activity login = next();
        idle(500);
        // the startup feed gives Welsazo a Google network id: the login screen offers Google
        FrameLayout google = find(fragmentView(login), FrameLayout.class);
        assertTrue(google.isShown());
        google.performClick();
        idle(500);
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.intent.getComponent().getClassName());
        shadowOf(login).receiveResult(signIn.intent, resultCode, answer);
        idle(500);
    }

    /** From home's Settings: the login screen, a new e-mail address "new@example.com", the account's name and password; returns the profile page that follows. */
    public static Activity signUpToProfile(Activity home) throws Exception {
        settings(home).lytLoginLogout.lytSettingLinkWrapper.performClick();
        idle(500);
        type(next(), "new@example.com");
        idle(2000);
        Activity create = next();
        assertEquals("AccountCreateActivity", create.getClass().getSimpleName());
        List<EditText> fields = all(fragmentView(create), EditText.class);
        fields.get(1).setText("Ana");
        fields.get(2).setText("Lopez");
        fields.get(3).setText("Secret123");
        find(fragmentView(create), AimButton.class).performClick();
        idle(500);

        Activity almostDone = next();
        assertEquals("AlmostDoneActivity", almostDone.getClass().getSimpleName());
        idle(500);
        return almostDone;
    }

    /** Fills in the profile page (age 30, the first gender, the terms) and finishes it; returns the account the stand-in made, if any. */
    public static WelsazoServer.Account completeProfile(Activity almostDone, WelsazoServer welsazo) throws Exception {
        fillProfile(almostDone);
        // the account is made once the stand-in has answered the sign-up
        for (int i = 0; i < 100 && !welsazo.accounts.containsKey("new@example.com"); i++) {
            idle(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        idle(1000);
        return welsazo.accounts.get("new@example.com");
    }

    private static void fillProfile(Activity almostDone) {
        View profile = fragmentView(almostDone);
        find(profile, DatePickerEditText.class).setText("30");
        find(profile, AuthSpinner.class).setSelection(0);
        // the spinner tells its choice in the layout pass of a later frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        last(profile, AIMCheckBox.class).performClick();
        // and the form checks the ticked box in a later frame too
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        find(profile, AimButton.class).performClick();
    }

    /** From home's Settings: the login screen, the e-mail address, then the password. */
    private void logIn(String email, String password) throws Exception {
        type(enterEmail(email), password);
        idle(3000);
    }

    private Activity enterEmail(String email) throws Exception {
        settings(home).lytLoginLogout.lytSettingLinkWrapper.performClick();
        idle(500);
        Activity login = next();
        type(login, email);
        idle(2000);
        Activity password = next();
        assertEquals("PasswordActivity", password.getClass().getSimpleName());
        return password;
    }

    /** Home's drawer -> Settings (a new Settings page each time). */
    private static FragmentSettingsBinding settings(Activity home) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started before this one are left as they are
        }
        binding(home.getWindow().getDecorView(), DrawerLayoutBinding.class).imgVwSettings.performClick();
        idle(1000);
        return DataBindingUtil.getBinding(settings(((FragmentActivity) home).getSupportFragmentManager(), null).requireView());
    }

    /** The Settings page shown last, among the fragments and their children. */
    private static Fragment settings(FragmentManager manager, Fragment found) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof SettingsFragment) found = f;
            found = settings(f.getChildFragmentManager(), found);
        }
        return found;
    }

    /** Types into the first text field of the screen's fragment and presses its first button. */
    private static void type(Activity screen, String text) throws Exception {
        idle(500);
        View root = fragmentView(screen);
        find(root, EditText.class).setText(text);
        find(root, AimButton.class).performClick();
    }

    public static View fragmentView(Activity screen) {
        return ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0).requireView();
    }

    /** The next screen the app started (skipping none). */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new java.util.ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) found.addAll(all(((android.view.ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    public static <T extends View> T last(View root, Class<T> type) {
        T found = type.isInstance(root) ? type.cast(root) : null;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T inner = last(((android.view.ViewGroup) root).getChildAt(i), type);
                if (inner != null) found = inner;
            }
        }
        return found;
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
