package alarmsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import alarm3.AlarmProvider;
import app.databinding2.AlarmDayCheckListRowBinding2;
import app.databinding2.DrawerLayoutBinding;
import app.start.FromStartTest;

import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.player.Player;
import com.renvolia.templateapp.receiver.AlarmDeviceBootReceiver;
import com.renvolia.templateapp.receiver.AlarmReceiver;
import com.renvolia.templateapp.view.activity.alarmsettings.AlarmSettingsActivity;
import com.renvolia.templateapp.service.AlarmService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

public class AlarmTest extends FromStartTest {

    @Test
    public void withoutExactAlarmPermissionTheAlarmStaysOffAndTheUserIsAsked() throws Exception {
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        find(home.getWindow().getDecorView(), DrawerLayoutBinding.class).imgVwAlarm.performClick();
        idle(1000);
        AlarmSettingsFragment fragment = find(((FragmentActivity) home).getSupportFragmentManager(), AlarmSettingsFragment.class);
        fragment.getBinding().lytTime.onTimeSet(7, 0);
        idle(300);
        AlarmManager alarmManager = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        assertEquals(null, shadowOf(alarmManager).peekNextScheduledAlarm());
        assertEquals(Boolean.FALSE, fragment.getBinding().getViewModel().getAlarmVM().getAlarmEnabled().getValue());
        assertNotNull(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("ExactAlarmsDialog"));
    }

    @Test
    public void repeatDaysAreChosenOnTheirOwnScreen() throws Exception {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        find(home.getWindow().getDecorView(), DrawerLayoutBinding.class).imgVwAlarm.performClick();
        idle(1000);
        AlarmSettingsFragment fragment = find(((FragmentActivity) home).getSupportFragmentManager(), AlarmSettingsFragment.class);
        // the repeat row (the second row of the list) opens the days screen
        ((ViewGroup) ((ViewGroup) fragment.requireView()).getChildAt(0)).getChildAt(1).performClick();
        Intent intent = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(AlarmSettingsActivity.class.getName(), intent.getComponent().getClassName());
        Activity days = Robolectric.buildActivity(AlarmSettingsActivity.class, intent).setup().get();
        idle(500);
        for (AlarmDayCheckListRowBinding2 row : findAll(days.getWindow().getDecorView(), AlarmDayCheckListRowBinding2.class, new ArrayList<>())) {
            if (row.getDay() == 1) row.chexBx.performClick();
        }
        idle(300);
        assertTrue("Monday not kept", AlarmProvider.INSTANCE.getAlarm().repeatDays()[1]);
        AlarmManager alarmManager = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        assertNotNull("alarm not set", shadowOf(alarmManager).peekNextScheduledAlarm());
    }

    static boolean isPlaying() {
        return Player.INSTANCE.getCurrentService() != null
                && Player.INSTANCE.getPlaybackState().getState() >= AIMPlayerEvent.PlaybackState.BUFFERING.getState();
    }

    public static <T> T find(View view, Class<T> type) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (type.isInstance(binding)) return type.cast(binding);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static <T> List<T> findAll(View view, Class<T> type, List<T> found) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (type.isInstance(binding)) found.add(type.cast(binding));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) findAll(group.getChildAt(i), type, found);
        }
        return found;
    }

    public static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T found = find(fragment.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }
}
