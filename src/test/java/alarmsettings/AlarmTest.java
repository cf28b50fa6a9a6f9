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

import alarm.AlarmViewModel;
import alarm3.AlarmProvider;
import app.databinding2.AlarmDayCheckListRowBinding2;
import app.databinding2.DrawerLayoutBinding;
import app.start.FromStartTest;

import com.renvolia.framework.player.Player;
import com.renvolia.framework.player.PlayerService;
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
    public void setsAlarmThatFiresAndSurvivesReboot() throws Exception {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // a one-shot alarm, as on a fresh install (the alarm object outlives an earlier test's days in this process)
        AlarmProvider.INSTANCE.getAlarm().setRepeatDays(new boolean[7]);
        // the drawer's alarm button opens the alarm settings
        find(home.getWindow().getDecorView(), DrawerLayoutBinding.class).imgVwAlarm.performClick();
        idle(1000);
        AlarmSettingsFragment fragment = find(((FragmentActivity) home).getSupportFragmentManager(), AlarmSettingsFragment.class);
        assertNotNull("alarm settings not shown", fragment);

        // the user picks 06:30 in the time picker and turns snooze on: the alarm is enabled and handed to AlarmManager
        fragment.getBinding().lytTime.onTimeSet(6, 30);
        fragment.getBinding().lytSnooze.switchSetting.performClick();
        idle(300);
        AlarmManager alarmManager = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm scheduled = shadowOf(alarmManager).peekNextScheduledAlarm();
        assertNotNull("no alarm scheduled", scheduled);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(scheduled.getTriggerAtMs());
        assertEquals(6, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));

        // a reboot clears AlarmManager; the boot broadcast schedules the alarm again
        alarmManager.cancel(scheduled.operation);
        home.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(home, AlarmDeviceBootReceiver.class));
        idle(300);
        scheduled = shadowOf(alarmManager).peekNextScheduledAlarm();
        assertNotNull("alarm not rescheduled after boot", scheduled);

        Player.INSTANCE.stop();
        idle(300);
        // the alarm fires: Android hands its broadcast to the manifest's receiver, which starts the alarm service
        new AlarmReceiver().onReceive(home.getApplication(), shadowOf(scheduled.operation).getSavedIntent());
        idle(300);
        Intent service = shadowOf(home.getApplication()).getNextStartedService();
        assertNotNull("alarm service not started", service);
        assertEquals(AlarmService.class.getName(), service.getComponent().getClassName());
        ServiceController<AlarmService> controller = Robolectric.buildService(AlarmService.class, service).create().startCommand(0, 1);
        idle(500);
        // the station is handed to the player, which starts its playback service
        Intent playback = shadowOf(home.getApplication()).getNextStartedService();
        assertNotNull("player not started", playback);
        assertEquals(PlayerService.class.getName(), playback.getComponent().getClassName());
        assertEquals("Radio Uno", Player.INSTANCE.getCurrentService().getTitle());

        // the user taps "cancel" on the alarm's notification: the alarm service stops
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        notification.actions[1].actionIntent.send();
        Intent cancel;
        do cancel = shadowOf(home.getApplication()).getNextStartedService();
        while (!AlarmService.class.getName().equals(cancel.getComponent().getClassName()));
        controller.withIntent(cancel).startCommand(0, 2);
        idle(300);
        assertTrue("alarm service still running", shadowOf(controller.get()).isStoppedBySelf());
    }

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

    @Test
    public void customRepeatDaysAreListedWithoutATrailingSeparator() throws Exception {
        // Monday and Wednesday: a custom mix, listed by name
        boolean[] days = new boolean[7];
        days[1] = true;
        days[3] = true;
        AlarmProvider.INSTANCE.getAlarm().setRepeatDays(days);
        find(home.getWindow().getDecorView(), DrawerLayoutBinding.class).imgVwAlarm.performClick();
        idle(1000);
        AlarmSettingsFragment fragment = find(((FragmentActivity) home).getSupportFragmentManager(), AlarmSettingsFragment.class);
        AlarmViewModel vm = fragment.getBinding().getViewModel();
        String shown = vm.getRepeatDays().getValue();
        AlarmProvider.INSTANCE.getAlarm().setRepeatDays(new boolean[7]);
        assertEquals(vm.getStrings().getDay_mon() + ", " + vm.getStrings().getDay_wed(), shown);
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
