package com.renvolia.templateapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.UiModeManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserCompat.MediaItem;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.media.MediaBrowserServiceCompat;

import app.resources4.AppManager;
import app.start.FromStartTest;

import com.renvolia.framework.player.Player;
import com.renvolia.framework.player.PlayerService;
import com.renvolia.framework.player.common.mediasession.MediaSessionHandler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The car (a host) browses the app through a MediaBrowserCompat client bound to its media browser service. */
public class AndroidAutoServiceTest extends FromStartTest {

    private static AndroidAutoService service;

    private static List<String> titles(List<MediaItem> items) {
        List<String> titles = new ArrayList<>();
        for (MediaItem item : items) titles.add(String.valueOf(item.getDescription().getTitle()));
        return titles;
    }

    /** Binds a MediaBrowserCompat client to the app's media browser service, as the car's host does. */
    private static MediaBrowserCompat connect() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(app, AndroidAutoService.class);
        Intent bind = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(name);
        service = Robolectric.buildService(AndroidAutoService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, name, service.onBind(bind));
        MediaBrowserCompat browser = new MediaBrowserCompat(app, name, new MediaBrowserCompat.ConnectionCallback(), null);
        browser.connect();
        idle(1000);
        return browser;
    }

    private static List<MediaItem> children(MediaBrowserCompat browser, String parentId) throws InterruptedException {
        List<MediaItem> loaded = new ArrayList<>();
        browser.subscribe(parentId, new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String parentId, List<MediaItem> children) {
                loaded.clear();
                loaded.addAll(children);
            }
        });
        idle(2000);
        return loaded;
    }

    /** Delivers a car's command to the app's media session as the system's session service does (ISessionCallback). */
    private static void sessionCommand(String command, String argument) throws Exception {
        Field field = MediaSessionHandler.class.getDeclaredField("mediaSession");
        field.setAccessible(true);
        MediaSession session = (MediaSession) ((MediaSessionCompat) field.get(MediaSessionHandler.INSTANCE)).getMediaSession();
        Field stubField = MediaSession.class.getDeclaredField("mCbStub");
        stubField.setAccessible(true);
        Object stub = stubField.get(session);
        stub.getClass().getMethod(command, String.class, int.class, int.class, String.class, Bundle.class)
                .invoke(stub, "com.google.android.projection.gearhead", 0, 0, argument, new Bundle());
    }

    /** The head unit disconnects: the phone leaves car mode, which the app's connection monitor notices. */
    private static void carDisconnects(MediaBrowserCompat browser) throws InterruptedException {
        ((UiModeManager) RuntimeEnvironment.getApplication().getSystemService(Context.UI_MODE_SERVICE)).disableCarMode(0);
        idle(1000);
        browser.disconnect();
    }

    @Test
    public void carBrowsesStationsOfTheFeedAndPlaysOne() throws Exception {
        // the head unit connects: the phone enters car mode
        ((UiModeManager) RuntimeEnvironment.getApplication().getSystemService(Context.UI_MODE_SERVICE)).enableCarMode(0);
        MediaBrowserCompat browser = connect();
        assertTrue(browser.isConnected());
        List<MediaItem> root = children(browser, browser.getRoot());
        assertEquals("Stations", titles(root).get(0));
        List<MediaItem> stations = children(browser, root.get(0).getMediaId());
        assertEquals(List.of("Radio Uno", "Radio Due"), titles(stations));

        // the driver opens the first station and picks its live stream: the player starts playing it
        MediaItem station = stations.get(0);
        MediaItem live = station.isBrowsable() ? children(browser, station.getMediaId()).get(0) : station;
        sessionCommand("onPlayFromMediaId", live.getMediaId());
        idle(2000);
        assertEquals("Radio Uno", Player.INSTANCE.getCurrentService().getTitle());
        List<String> started = new ArrayList<>();
        for (Intent service : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            started.add(service.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(PlayerService.class.getName()));
        carDisconnects(browser);
    }

    @Test
    public void stationsAskedForBeforeTheAppIsReadyArriveOnceItIs() throws Exception {
        ((UiModeManager) RuntimeEnvironment.getApplication().getSystemService(Context.UI_MODE_SERVICE)).enableCarMode(0);
        MediaBrowserCompat browser = connect();
        // the car asks for the stations while the app is still starting: the request waits
        AppManager.getInstance().setInitialised(false);
        List<MediaItem> stations = children(browser, "MEDIA_ID_STATIONS");
        AppManager.getInstance().setInitialised(true);
        Method appInitialised = com.renvolia.framework.androidauto.AndroidAutoService.class.getDeclaredMethod("onAppInitialised");
        appInitialised.setAccessible(true);
        appInitialised.invoke(service);
        idle(2000);
        assertEquals(List.of("Radio Uno", "Radio Due"), titles(stations));
        carDisconnects(browser);
    }

    @Test
    public void withNoCarConnectedAnOrdinaryAppIsRefused() throws Exception {
        MediaBrowserCompat browser = connect();
        assertFalse(browser.isConnected());
    }
}
