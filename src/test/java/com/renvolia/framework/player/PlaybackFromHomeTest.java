package com.renvolia.framework.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.playbar.carousel.PlayBarAdapter;
import app.start.FromStartTest;
import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.mvvvm.view.AIMExpandablePlayBar;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.PlayBarState;
import com.renvolia.templateapp.view.view.PlayBarCarousel;
import com.renvolia.templateapp.view.view.PlayBarExpandedCard;
import com.renvolia.templateapp.view.view.PlaybarCollapsed;
import com.renvolia.templateapp.view.view.PlaybarExpanded;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/** Live playback and its controls, driven from the home screen of the started app. */
public class PlaybackFromHomeTest extends FromStartTest {

    private static final String DECODER = "exotest.audio.mpeg";

    @Before
    public void addDecoder() {
        addMp3Decoder();
    }

    /** Robolectric has no MP3 decoder: a pass-through codec stands in for the device's. */
    public static void addMp3Decoder() {
        ShadowMediaCodec.addDecoder(DECODER, new ShadowMediaCodec.CodecConfig(100_000, 100_000, (in, out) -> out.put(in)));
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(DECODER)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat("audio/mpeg", 44100, 2)).build())
                .build());
    }

    @Test
    public void thePlayBarsPlayButtonPlaysTheCurrentStationsStream() throws Exception {
        click(find(find(home.getWindow().getDecorView(), PlaybarCollapsed.class), AIMPlayAndProgressButton.class));
        bindStartedPlayerService();

        assertEquals(AIMPlayerEvent.PlaybackState.PLAYING, waitFor(AIMPlayerEvent.PlaybackState.PLAYING));
        assertEquals("Radio Uno", Player.INSTANCE.getCurrentService().getTitle());
        assertEquals("http://127.0.0.1:8765/audio/silence.mp3",
                ((rk.PlaybackBearer) Player.INSTANCE.getCurrentBearer()).getMediaUrl());
    }

    @Test
    public void theNotificationsButtonControlsPlayback() throws Exception {
        click(find(find(home.getWindow().getDecorView(), PlaybarCollapsed.class), AIMPlayAndProgressButton.class));
        PlayerService service = bindStartedPlayerService();
        assertEquals(AIMPlayerEvent.PlaybackState.PLAYING, waitFor(AIMPlayerEvent.PlaybackState.PLAYING));

        // The player's notification: its stop button sends the service the STOP action.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull("no notification while playing", notification);
        Intent stop = null;
        for (Notification.Action action : notification.actions) {
            Intent sent = shadowOf(action.actionIntent).getSavedIntent();
            if (sent.getAction().endsWith(".action.STOP")) stop = sent;
        }
        assertNotNull("no stop button", stop);
        service.onStartCommand(stop, 0, 2);
        assertEquals(AIMPlayerEvent.PlaybackState.STOPPED, waitFor(AIMPlayerEvent.PlaybackState.STOPPED));
    }

    @Test
    public void tappingThePlayBarExpandsThePlayer() throws Exception {
        View root = home.getWindow().getDecorView();
        click(find(root, PlaybarCollapsed.class));
        assertEquals(PlayBarState.EXPANDED, find(root, AIMExpandablePlayBar.class).getState());
        // the expanded player labels the live station's stream
        assertEquals(List.of("On air"), texts(find(root, PlaybarExpanded.class), new ArrayList<>()));
    }

    @Test
    public void aPlayBarCarouselWithNoItemsResetsItsPosition() {
        PlayBarCarousel carousel = new PlayBarCarousel(home);
        carousel.setAdapter(new PlayBarAdapter(home, null, Collections.emptyList(), null, null), null);
        carousel.resetPosition();
        assertEquals(0, carousel.getAdapter().getItemCount());
    }

    @Test
    public void theExpandedCardLeavesTheBackKeyWhenItLosesFocus() {
        PlayBarExpandedCard card = new PlayBarExpandedCard(home);
        card.setFocusableInTouchMode(true);
        ((ViewGroup) home.findViewById(android.R.id.content)).addView(card);
        card.show();
        assertTrue(card.requestFocus());
        card.clearFocus();
        assertEquals(View.GONE, card.getVisibility());
        assertFalse("the hidden card still takes the back key", card.getBackPressedCallback().isEnabled());
    }

    /** Android creates the service the player started and binds it with the player's PLAY intent. */
    public static PlayerService bindStartedPlayerService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("the player started no service", started);
        assertEquals(PlayerService.class.getName(), started.getComponent().getClassName());
        PlayerService service = Robolectric.buildService(PlayerService.class, started).create().get();
        service.onBind(new Intent(app, PlayerService.class).setAction(PlayerService.class.getName() + ".action.PLAY"));
        return service;
    }

    private static void click(View view) throws InterruptedException {
        view.performClick();
        idle(200);
    }

    public static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
        return out;
    }

    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static AIMPlayerEvent.PlaybackState waitFor(AIMPlayerEvent.PlaybackState wanted) throws InterruptedException {
        AIMPlayerEvent.PlaybackState state = null;
        for (int i = 0; i < 200 && state != wanted; i++) {
            // The looper clock is Robolectric's: advancing it lets ExoPlayer's timed work run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
            state = Player.INSTANCE.getPlaybackState();
        }
        return state;
    }
}
