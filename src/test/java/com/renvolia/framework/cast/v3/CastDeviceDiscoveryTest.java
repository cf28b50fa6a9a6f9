package com.renvolia.framework.cast.v3;

import static app.start.AppStartRun.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

import app.start.FromStartTest;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.internal.zzas;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState;
import com.renvolia.framework.cast.v3.view.mediarouter.ThemeableMediaRouteButton;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.player.PlaybackFromHomeTest;
import com.renvolia.framework.player.Player;
import com.renvolia.framework.player.PlayerService;
import com.renvolia.templateapp.view.view.PlaybarCollapsed;

import app.resources4.AppManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * While the station plays, a Cast device (a host) appears on the network: the home screen's cast button offers it, and a
 * cast session moves the station's stream to it.
 */
public class CastDeviceDiscoveryTest extends FromStartTest {

    /** Stand-in for the Cast device as Play services' route provider reports it: one route running the given receiver app. */
    private static final class CastDevice extends MediaRouteProvider {
        CastDevice(Application app, String receiverId) {
            super(app);
            IntentFilter filter = new IntentFilter();
            filter.addCategory(CastMediaControlIntent.categoryForCast(receiverId));
            setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(
                    new MediaRouteDescriptor.Builder("living-room", "Living room TV").addControlFilter(filter)
                            .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE).setEnabled(true)
                            .setConnectionState(MediaRouter.RouteInfo.CONNECTION_STATE_DISCONNECTED).build()).build());
        }
    }

    /**
     * Stand-in for the Cast device's media receiver, reached through Play services' cast client (the library's
     * interface {@code com.google.android.gms.cast.zzr}, 21.2.0): it takes the messages the sender sends on the media
     * namespace and answers each with its media status, as a receiver does.
     */
    private static final class Receiver implements InvocationHandler {
        final List<JSONObject> received = new ArrayList<>();
        private Cast.MessageReceivedCallback sender;
        private JSONObject media;
        JSONObject loaded;
        private String state = "IDLE";

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
            if (method.getName().equals("zzi")) sender = (Cast.MessageReceivedCallback) args[1];    // sender listens
            if (method.getName().equals("zzh")) answer((String) args[0], new JSONObject((String) args[1])); // sends
            Class<?> type = method.getReturnType();
            return type == Task.class ? Tasks.forResult(null) : type == boolean.class ? (Object) false
                    : type == int.class ? (Object) 0 : type == double.class ? (Object) 0d : null;
        }

        private void answer(String namespace, JSONObject message) throws Exception {
            received.add(message);
            switch (message.getString("type")) {
                case "LOAD": loaded = media = message.getJSONObject("media"); state = "PLAYING"; break;
                case "PLAY": state = media == null ? "IDLE" : "PLAYING"; break;
                case "PAUSE": state = "PAUSED"; break;
                case "STOP": media = null; state = "IDLE"; break;
                default:
            }
            JSONArray status = new JSONArray();
            if (media != null) status.put(new JSONObject().put("mediaSessionId", 1).put("playerState", state)
                    .put("media", media).put("currentTime", 0).put("playbackRate", 1).put("supportedMediaCommands", 15)
                    .put("volume", new JSONObject().put("level", 1).put("muted", false)));
            String reply = new JSONObject().put("type", "MEDIA_STATUS").put("requestId", message.optLong("requestId"))
                    .put("status", status).toString();
            new Handler(Looper.getMainLooper()).post(() -> sender.onMessageReceived(null, namespace, reply));
        }

        List<String> types() throws Exception {
            List<String> types = new ArrayList<>();
            for (JSONObject message : received) types.add(message.getString("type"));
            return types;
        }
    }

    @Before
    public void mp3Decoder() {
        PlaybackFromHomeTest.addMp3Decoder();
    }

    /** The user taps the play bar's play button; Android creates and binds the service the player starts. */
    private void playFromThePlayBar() throws InterruptedException {
        find(find(home.getWindow().getDecorView(), PlaybarCollapsed.class), AIMPlayAndProgressButton.class).performClick();
        idle(200);
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(PlayerService.class, started).create().get()
                .onBind(new Intent(app, PlayerService.class).setAction(PlayerService.class.getName() + ".action.PLAY"));
        for (int i = 0; i < 200 && Player.INSTANCE.getPlaybackState() != PlaybackState.PLAYING; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        assertEquals(PlaybackState.PLAYING, Player.INSTANCE.getPlaybackState());
    }

    /**
     * Adds the Cast device to the router. Robolectric clears the platform router's shared state after each test while
     * androidx's process-wide router keeps the platform router it was given: a platform router made anew restores it.
     */
    private static void appears(String receiverId) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.callConstructor(android.media.MediaRouter.class, ReflectionHelpers.ClassParameter.from(Context.class, app));
        MediaRouter.getInstance(app).addProvider(new CastDevice(app, receiverId));
        idle(1000);
    }

    @Test
    public void aCastDeviceForTheFeedsReceiverShowsTheCastButton() throws Exception {
        ThemeableMediaRouteButton button = find(home.getWindow().getDecorView(), ThemeableMediaRouteButton.class);
        assertEquals(View.GONE, button.getVisibility());
        playFromThePlayBar();
        // the startup feed names the receiver app 5C3F0A3C
        appears("5C3F0A3C");
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    @Test
    public void aCastDeviceForAnotherReceiverLeavesTheButtonHidden() throws Exception {
        playFromThePlayBar();
        appears("CC1AD845");
        assertEquals(View.GONE, find(home.getWindow().getDecorView(), ThemeableMediaRouteButton.class).getVisibility());
    }

    /**
     * The user casts the playing station to the device. Play services would connect the session (CastContext needs its
     * Cast module, absent under Robolectric): as it does, the session is made with the options the manifest names, its
     * media client talks to the device and the cast provider is told the session started; later that it is ending.
     */
    @Test
    public void castingTheStationPlaysItsStreamOnTheDeviceUntilTheSessionEnds() throws Exception {
        playFromThePlayBar();
        appears("5C3F0A3C");
        Application app = RuntimeEnvironment.getApplication();
        String optionsProvider = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY);
        CastOptions options = ((OptionsProvider) Class.forName(optionsProvider).getDeclaredConstructor().newInstance())
                .getCastOptions(app);
        Receiver device = new Receiver();
        RemoteMediaClient client = new RemoteMediaClient(new zzas(null));
        client.zzr((com.google.android.gms.cast.zzr) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {com.google.android.gms.cast.zzr.class}, device));
        client.zzo();
        CastSession session = new CastSession(app, CastMediaControlIntent.categoryForCast("5C3F0A3C"), "session-1", options,
                null, null) {
            @Override
            public RemoteMediaClient getRemoteMediaClient() {
                return client;
            }
        };
        PlayerProviderCastV3 caster = (PlayerProviderCastV3) AppManager.getInstance().getCastPlayerProvider();

        caster.onSessionStarted(session, "session-1");
        // the provider first follows the stream URL's redirects over the network, in real time
        for (int i = 0; i < 100 && device.loaded == null; i++) {
            idle(50);
            Thread.sleep(50);
        }
        assertEquals(PlaybackState.PLAYING, PlaybackFromHomeTest.waitFor(PlaybackState.PLAYING));
        assertEquals("http://127.0.0.1:8765/audio/silence.mp3", device.loaded.getString("contentId"));
        assertTrue(AppManager.castProvider.isRemoteProviderConnected());

        caster.onSessionEnding(session);
        caster.onSessionEnded(session, 0);
        idle(500);
        assertEquals("STOP", device.types().get(device.types().size() - 1));
        assertFalse(AppManager.castProvider.isCurrentProviderRemoteConnection());
        // playback is the phone's again: play plays here, the device gets nothing more
        int sent = device.received.size();
        playFromThePlayBar();
        assertFalse(AppManager.castProvider.isCurrentProviderRemoteConnection());
        assertEquals(sent, device.received.size());
    }
}
