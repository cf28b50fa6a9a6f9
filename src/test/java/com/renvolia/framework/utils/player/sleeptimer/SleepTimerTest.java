package com.renvolia.framework.utils.player.sleeptimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvolia.framework.base.player.PlayerController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SleepTimerTest {

    @Test
    public void pausesThePlayerWhenTheTimeIsUp() throws Exception {
        List<String> calls = new ArrayList<>();
        PlayerController player = (PlayerController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PlayerController.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        SleepTimer.INSTANCE.setConfig(new SleepTimerConfig(player));

        SleepTimer.INSTANCE.start(1000);
        long end = System.currentTimeMillis() + 4000;
        while (SleepTimer.INSTANCE.isActive() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertFalse(SleepTimer.INSTANCE.isActive());
        assertEquals(List.of("pause"), calls);
    }

    @Test
    public void elapsedTimeIsResetWhenTheTimeIsUp() throws Exception {
        SleepTimer.INSTANCE.setConfig(new SleepTimerConfig(null));

        SleepTimer.INSTANCE.start(1000);
        long end = System.currentTimeMillis() + 4000;
        while (SleepTimer.INSTANCE.isActive() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertFalse(SleepTimer.INSTANCE.isActive());
        assertEquals(0L, SleepTimer.INSTANCE.getTimeElapsed());
    }
}
