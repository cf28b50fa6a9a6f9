package com.renvolia.templateapp.view.activity.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import app.start.FromStartTest;

import com.google.firebase.messaging.RemoteMessage;
import com.renvolia.framework.player.Player;
import com.renvolia.templateapp.core.TemplateAppCore;
import com.renvolia.templateapp.service.TAFirebaseMessagingService;
import com.renvolia.templateapp.view.activity.home.HomeActivity;
import com.renvolia.templateapp.view.activity.webview.WebViewActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class IntroActivityTest extends FromStartTest {

    /** A link opened from outside (IntroActivity's VIEW filter) to play station2 switches to it and plays it. */
    @Test
    public void deepLinkPlaysStation() throws Exception {
        Robolectric.buildActivity(IntroActivity.class, link("STATION/PLAY?stationId=station2")).setup();
        idle(3000);
        assertEquals("station2", TemplateAppCore.INSTANCE.getCurrentStation().getId());
        assertEquals("station2", Player.INSTANCE.getCurrentService().getId());
    }

    /** A link to an on-demand item opens home on that item's page and plays it, once the item's feed has arrived. */
    @Test
    public void deepLinkPlaysOnDemandItem() throws Exception {
        Activity home = follow(link("ON_DEMAND/PLAY?stationId=station1&featureId=station1-ondemand&feedId=station1-podcast&itemId=station1-podcast-1"),
                HomeActivity.class);
        assertEquals("Episode 1: Welcome", Player.INSTANCE.getCurrentService().getTitle());
        assertNotNull(home.getIntent().getStringExtra("content_id"));
    }

    /** The intent Android sends for a tapped link: it resolves to IntroActivity through the manifest's VIEW filter. */
    private static Intent link(String path) {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://radio.example/" + path)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(view, 0);
        assertEquals(1, found.size());
        return view.setClassName(app, found.get(0).activityInfo.name);
    }

    /** A push of type web shows a notification; tapping it starts the app, which opens the pushed page. */
    @Test
    public void pushOpensWebPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Breaking");
        push.putString("gcm.n.body", "Read it now");
        push.putString("type", "web");
        push.putString("url", "http://127.0.0.1:8765/feeds/station1/news.rss");
        TAFirebaseMessagingService service = Robolectric.setupService(TAFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(push));
        idle(200);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Breaking", shown.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        Activity web = follow(tap, WebViewActivity.class);
        assertEquals("http://127.0.0.1:8765/feeds/station1/news.rss", web.getIntent().getStringExtra("url"));
    }

    /** Builds the activity of the intent and each app activity it starts in turn, until one of the given type. */
    static Activity follow(Intent intent, Class<? extends Activity> target) throws Exception {
        assertNotNull("no activity of the app takes the intent", intent);
        Application app = RuntimeEnvironment.getApplication();
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            if (type == target) {
                idle(1000);
                return activity;
            }
            intent = null;
            while (intent == null && System.currentTimeMillis() < deadline) {
                idle(50);
                intent = shadowOf(app).getNextStartedActivity();
                if (intent != null && intent.getComponent() == null) intent = null;
            }
        }
        throw new AssertionError("did not reach " + target.getSimpleName());
    }
}
