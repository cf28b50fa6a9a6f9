package com.renvolia.framework.wearable.android;

import static org.junit.Assert.assertEquals;

import app.start.FromStartTest;

import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageEvent;
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState;
import com.renvolia.framework.player.PlaybackFromHomeTest;
import com.renvolia.framework.base.wearable.MessageIds;
import com.renvolia.framework.base.wearable.player.MessageIdsPlayer;
import com.renvolia.framework.player.Player;
import com.renvolia.templateapp.core.TemplateAppCore;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

/** The watch (a host) controls the phone's player: its messages reach the app's message listener as Play services deliver them. */
public class WatchMessagesTest extends FromStartTest {

    @Before
    public void mp3Decoder() {
        PlaybackFromHomeTest.addMp3Decoder();
    }

    /** The watch app's player message, in the envelope it sends on the app's message path. */
    private static void watchSends(MessageIdsPlayer request) throws Exception {
        String player = new JSONObject().put("messageId", request.getId()).put("data", "").toString();
        byte[] data = new JSONObject().put("messageId", MessageIds.PLAYER.getId()).put("data", player).toString()
                .getBytes(StandardCharsets.UTF_8);
        Field field = WearableProviderAndroid.class.getDeclaredField("messageListener");
        field.setAccessible(true);
        ((MessageClient.OnMessageReceivedListener) field.get(WearableProviderAndroid.INSTANCE)).onMessageReceived(new MessageEvent() {
            @Override public int getRequestId() { return 1; }
            @Override public String getPath() { return "/WEARABLE_MESSAGE_PATH"; }
            @Override public byte[] getData() { return data; }
            @Override public String getSourceNodeId() { return "watch-node"; }
        });
    }

    @Test
    public void watchPlaysAndStopsThePhonesStation() throws Exception {
        // the station on (the app keeps the last one chosen) is played
        String onAir = TemplateAppCore.INSTANCE.getCurrentStation().getName();
        watchSends(MessageIdsPlayer.PLAY);
        idle(500);
        PlaybackFromHomeTest.bindStartedPlayerService();
        assertEquals(PlaybackState.PLAYING, PlaybackFromHomeTest.waitFor(PlaybackState.PLAYING));
        assertEquals(onAir, Player.INSTANCE.getCurrentService().getTitle());
        watchSends(MessageIdsPlayer.STOP);
        assertEquals(PlaybackState.STOPPED, PlaybackFromHomeTest.waitFor(PlaybackState.STOPPED));
    }
}
