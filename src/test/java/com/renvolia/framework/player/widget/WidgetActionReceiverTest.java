package com.renvolia.framework.player.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import app.start.FromStartTest;

import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState;
import com.renvolia.framework.player.PlaybackFromHomeTest;
import com.renvolia.framework.player.Player;
import com.renvolia.templateapp.core.TemplateAppCore;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The home-screen widget's buttons send their PendingIntent broadcasts to WidgetActionReceiver. */
public class WidgetActionReceiverTest extends FromStartTest {

    @Before
    public void mp3Decoder() {
        PlaybackFromHomeTest.addMp3Decoder();
    }

    private static void tap(String button) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, WidgetActionReceiver.class).setAction(WidgetActionReceiver.class.getName() + ".action." + button));
    }

    @Test
    public void widgetPlayThenStopDrivesThePlayer() throws Exception {
        // the station on (the app keeps the last one chosen) is played
        String onAir = TemplateAppCore.INSTANCE.getCurrentStation().getName();
        tap("PLAY");
        idle(500);
        PlaybackFromHomeTest.bindStartedPlayerService();
        assertEquals(PlaybackState.PLAYING, PlaybackFromHomeTest.waitFor(PlaybackState.PLAYING));
        assertEquals(onAir, Player.INSTANCE.getCurrentService().getTitle());
        tap("STOP");
        assertEquals(PlaybackState.STOPPED, PlaybackFromHomeTest.waitFor(PlaybackState.STOPPED));
    }
}
