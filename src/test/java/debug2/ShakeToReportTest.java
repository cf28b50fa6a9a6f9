package debug2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.news.Screen;
import app.start.AppStartRun;
import app.start.FromStartTest;

import com.renvolia.framework.player.PlaybackFromHomeTest;
import com.renvolia.templateapp.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** The debug build's shake to report: two shakes open the debug menu, which mails a bug report or logs in a tester. */
public class ShakeToReportTest extends FromStartTest {

    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    @Override
    public void startApp() throws Exception {
        // the phone has an accelerometer, which the app's debug manager takes at its start
        shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
        super.startApp();
    }

    @Test
    public void twoShakesOpenTheDebugMenuThatMailsABugReport() throws Exception {
        SensorManager sensors = (SensorManager) home.getSystemService(Context.SENSOR_SERVICE);
        for (int shake = 0; shake < 2; shake++) {
            // about 5 g, then a moment's pause before the next shake
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {30f, 30f, 30f}).build(), accelerometer);
            Thread.sleep(300);
        }
        shadowOf(Looper.getMainLooper()).idle();
        DebugDialogFragment menu = (DebugDialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("debug_dialog");
        assertNotNull("no debug menu", menu);
        assertTrue(menu.getDialog().isShowing());
        View page = menu.getDialog().getWindow().getDecorView();
        List<String> texts = Screen.texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of(home.getString(R.string.debug_dialog_home_title),
                home.getString(R.string.debug_dialog_send_bug_report), home.getString(R.string.debug_dialog_login_as_tester))));

        // the bug report goes to a mail app of the user's choice, with the build's info
        assertTrue(Screen.tap(page, home.getString(R.string.debug_dialog_send_bug_report)));
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT).contains("debug"));
        // with a screenshot of the screen, shared through the app's provider
        assertTrue(Screen.tap(page, home.getString(R.string.debug_dialog_send_bug_report_with_screenshot)));
        mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> files = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertTrue(String.valueOf(files), files.stream().anyMatch(uri -> "content".equals(uri.getScheme())));

        // a tester logs in with the passcode: a wrong one is refused, the right one leads back to the menu, now without the login
        assertTrue(Screen.tap(page, home.getString(R.string.debug_dialog_login_as_tester)));
        shadowOf(Looper.getMainLooper()).idle();
        EditText passcode = AppStartRun.find(page, EditText.class);
        passcode.setText("0000");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.debug_login_incorrect_password), ShadowToast.getTextOfLatestToast());
        passcode.setText(app.passcode.PasscodeViewModel.PASSCODE);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = PlaybackFromHomeTest.texts(page, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains(home.getString(R.string.debug_dialog_send_bug_report)));
        assertFalse(shown.toString(), shown.contains(home.getString(R.string.debug_dialog_login_as_tester)));
    }
}
