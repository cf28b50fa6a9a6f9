package password;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.renvolia.framework.authentication.provider.firebase.FirebaseLanguageStrings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The dialog that asks for the password again before an account is deleted. */
@RunWith(RobolectricTestRunner.class)
public class PasswordDialogFragmentTest {

    @Test
    public void dialogRebuiltAfterRotationStillAsksForThePassword() {
        // a screen below, so that the rebuilt one is not taken for the app's last one closing
        Robolectric.buildActivity(AppCompatActivity.class).create();
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FirebaseLanguageStrings strings = new FirebaseLanguageStrings(screen.get());
        new PasswordDialogFragment(strings).show(screen.get().getSupportFragmentManager(), "confirmPassword");
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((PasswordDialogFragment) screen.get().getSupportFragmentManager()
                .findFragmentByTag("confirmPassword")).getDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(strings.getFirebaseConfirmPasswordDialogTitle(), title.getText().toString());
    }
}
