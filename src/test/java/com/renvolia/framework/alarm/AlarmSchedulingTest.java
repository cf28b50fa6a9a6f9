package com.renvolia.framework.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.renvolia.templateapp.receiver.AlarmReceiver;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulingTest {

    @Test
    public void aTimeAlreadyPastTodayRingsWithinTheNextDay() {
        Context context = RuntimeEnvironment.getApplication();
        Alarm.INSTANCE.init(context);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        Calendar minuteAgo = Calendar.getInstance();
        minuteAgo.add(Calendar.MINUTE, -1);
        AlarmItem item = new AlarmItem(3, minuteAgo.get(Calendar.HOUR_OF_DAY), minuteAgo.get(Calendar.MINUTE), 0, new boolean[7], 0, true);

        long now = System.currentTimeMillis();
        long at = Alarm.INSTANCE.setAlarm(item, context, AlarmReceiver.class);

        assertTrue("alarm set in the past", at > now);
        assertTrue("alarm more than a day ahead", at - now <= 24 * 60 * 60_000L);
        Calendar ring = Calendar.getInstance();
        ring.setTimeInMillis(at);
        assertEquals(item.getHour(), ring.get(Calendar.HOUR_OF_DAY));
        assertEquals(item.getMinute(), ring.get(Calendar.MINUTE));
    }
}
