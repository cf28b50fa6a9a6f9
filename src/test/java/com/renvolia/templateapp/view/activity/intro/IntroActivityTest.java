package com.renvolia.templateapp.view.activity.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import android.os.Looper;
import android.webkit.WebView;

import app.auth.loginsignup.LoginSignupPresenter;
import app.deeplink.DeepLinkManager;
import app.start.AppStartRun;
import app.start.FromStartTest;

import com.google.firebase.messaging.RemoteMessage;
import com.renvolia.framework.mvvvm.view.AimButton;
import com.renvolia.framework.player.Player;
import com.renvolia.templateapp.core.TemplateAppCore;
import com.renvolia.templateapp.service.TAFirebaseMessagingService;
import com.renvolia.templateapp.view.activity.home.HomeActivity;
import com.renvolia.templateapp.view.activity.webview.WebViewActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Links and pushes from outside the app, while it runs: they reach IntroActivity, which runs the start-up flow again. */
public class IntroActivityTest extends FromStartTest {

    /** A link to play station2 switches the app to it, plays it and shows home again. */
    @Test
    public void deepLinkPlaysStation() throws Exception {
        Activity again = open(link("STATION/PLAY?stationId=station2"), HomeActivity.class);
        assertTrue(again != home);
        assertEquals("station2", TemplateAppCore.INSTANCE.getCurrentStation().getId());
        assertEquals("station2", Player.INSTANCE.getCurrentService().getId());
        TemplateAppCore.INSTANCE.switchStationTo("station1", null);
        idle(1000);
    }

    /** A link to view station2 switches the app to it and shows home again; the player stays on the station it had. */
    @Test
    public void deepLinkViewsStation() throws Exception {
        Activity again = open(link("STATION/VIEW?stationId=station2"), HomeActivity.class);
        assertTrue(again != home);
        assertEquals("station2", TemplateAppCore.INSTANCE.getCurrentStation().getId());
        assertEquals("station1", Player.INSTANCE.getCurrentService().getId());
        // only a played link is dropped; this one would switch the next start to station2 again
        DeepLinkManager.INSTANCE.clearLink();
        TemplateAppCore.INSTANCE.switchStationTo("station1", null);
        idle(1000);
    }

    /** A link to an on-demand item opens home on that item's page and plays it, once the item's feed has arrived. */
    @Test
    public void deepLinkPlaysOnDemandItem() throws Exception {
        Activity again = open(link("ON_DEMAND/PLAY?stationId=station1&featureId=station1-ondemand&feedId=station1-podcast&itemId=station1-podcast-1"),
                HomeActivity.class);
        assertNotNull(again.getIntent().getStringExtra("content_id"));
        assertEquals("Episode 1: Welcome", Player.INSTANCE.getCurrentService().getTitle());
    }

    /** A push of type web shows a notification; tapping it starts the app again, which opens the pushed page. */
    @Test
    public void pushOpensWebPage() throws Exception {
        Intent tap = push("Breaking", "type", "web", "url", "http://127.0.0.1:8765/web/about.html");
        Activity page = open(tap, WebViewActivity.class);
        WebView web = AppStartRun.find(page.getWindow().getDecorView(), WebView.class);
        assertNotNull(web);
        assertEquals("http://127.0.0.1:8765/web/about.html", web.getUrl());
    }

    /** The intent Android sends for a tapped link: it resolves to IntroActivity through the manifest's VIEW filter. */
    private static Intent link(String path) {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://radio.example/" + path)).addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(app.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(view, 0);
        assertEquals(1, found.size());
        return view.setClassName(app, found.get(0).activityInfo.name);
    }

    /**
     * Delivers a push as firebase-messaging does (a notification message with a data payload, handed to the app's
     * messaging service) and returns the intent of the notification it shows, as tapping it sends.
     */
    public static Intent push(String title, String... data) throws Exception {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", title);
        message.putString("gcm.n.body", "Read it now");
        for (int i = 0; i < data.length; i += 2) message.putString(data[i], data[i + 1]);
        Robolectric.setupService(TAFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // the push worker's feed arrives in real time; WorkManager starts it on the looper's clock
        for (int i = 0; i < 200 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(title, shown.extras.getString(Notification.EXTRA_TITLE));
        return shadowOf(shown.contentIntent).getSavedIntent();
    }

    /**
     * Opens the intent from outside the running app as Android does: the app's screen goes behind (paused and
     * stopped, so its window no longer lays out), the intent's activity starts, and each activity it starts in
     * turn, until one of the target type.
     */
    public static Activity open(Intent intent, Class<? extends Activity> target) throws Exception {
        stopShown();
        Application app = RuntimeEnvironment.getApplication();
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            if (activity instanceof LoginSignupPresenter.LoginSignupView) {
                // the start-up flow's login screen: a user who does not log in skips it
                AppStartRun.find(activity.getWindow().getDecorView(), AimButton.class).performClick();
            }
            if (type == target) {
                idle(2000);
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
