package com.renvolia.templateapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.UiModeManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserCompat.MediaItem;

import androidx.media.MediaBrowserServiceCompat;

import app.start.FromStartTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The car (a host) browses the app through a MediaBrowserCompat client bound to its media browser service. */
public class AndroidAutoServiceTest extends FromStartTest {

    private static List<String> titles(List<MediaItem> items) {
        List<String> titles = new ArrayList<>();
        for (MediaItem item : items) titles.add(String.valueOf(item.getDescription().getTitle()));
        return titles;
    }

    @Test
    public void carBrowsesStationsOfTheFeed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the head unit connects: the phone enters car mode
        ((UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE)).enableCarMode(0);
        ComponentName name = new ComponentName(app, AndroidAutoService.class);
        Intent bind = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(name);
        AndroidAutoService service = Robolectric.buildService(AndroidAutoService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, name, service.onBind(bind));

        MediaBrowserCompat browser = new MediaBrowserCompat(app, name, new MediaBrowserCompat.ConnectionCallback(), null);
        browser.connect();
        idle(1000);
        assertTrue(browser.isConnected());
        List<MediaItem> root = new ArrayList<>();
        List<MediaItem> stations = new ArrayList<>();
        browser.subscribe(browser.getRoot(), new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String parentId, List<MediaItem> children) {
                root.clear();
                root.addAll(children);
            }
        });
        idle(2000);
        System.out.println("root: " + titles(root));
        assertEquals("Stations", titles(root).get(0));
        browser.subscribe(root.get(0).getMediaId(), new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String parentId, List<MediaItem> children) {
                stations.clear();
                stations.addAll(children);
            }
        });
        idle(2000);
        System.out.println("stations: " + titles(stations));
        assertTrue(titles(stations).contains("Radio Uno"));
        browser.disconnect();
    }
}
