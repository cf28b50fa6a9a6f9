package app.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManagerGlobal;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

import app.shutdown.AppResourceCleaner;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Path;
import java.util.List;

/**
 * Base of the tests that run a job from the app's start: before each test the app starts from the launcher
 * against the content stand-in and reaches the home screen ({@link #home}); after it the app exits as on the
 * removal of its task (the app's own exit handler clears its state), so the next test starts it afresh.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class FromStartTest {

    private final AppStartRun run = new AppStartRun();
    protected Activity home;
    /** The screen where the start stops: home, unless a test's start answers the start-up flow otherwise. */
    protected String startsAt = AppStartRun.HOME;

    @Before
    public void startApp() throws Exception {
        start();
    }

    /** Starts the app against the given copy of the stand-in's documents. */
    protected void startAppWith(Path docs) throws Exception {
        System.setProperty("content.docs", docs.toString());
        try {
            start();
        } finally {
            System.clearProperty("content.docs");
        }
    }

    private void start() throws Exception {
        run.start();
        assertEquals(startsAt, run.reached);
        home = run.activity;
    }

    @After
    public void exitApp() throws Exception {
        try {
            // the screens this test opened go behind as the app exits, so that they take no part in the next start
            stopShown();
            // with its last screen stopped the app goes to the background: the process lifecycle tells so after its
            // delay, as on a device, so that the next start (a new process there) brings it to the foreground again
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(androidx.lifecycle.ProcessLifecycleOwner.TIMEOUT_MS));
            new AppResourceCleaner().handleExitFromTaskRemove();
        } finally {
            run.stop();
        }
        // The process ends here on a device. Here the next test gets a new Application in the same classes, so the
        // player, which takes its context once per process, and the media-router library, whose platform router
        // Robolectric resets, drop what they hold from this test (the start-up library's instance is dropped by
        // AppStartRun before each start).
        forget(androidx.mediarouter.media.MediaRouter.class, "sGlobal", null);
        forget(com.renvolia.framework.player.Player.class, "initialized", false);
    }

    private static void forget(Class<?> type, String name, Object value) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(java.lang.reflect.Modifier.isStatic(field.getModifiers()) ? null : type.getField("INSTANCE").get(null), value);
    }

    /**
     * Android stops the screens that a new one covers, and those of the app's earlier runs are gone with their
     * process; Robolectric leaves every activity it built resumed, so stop each one whose window is still shown,
     * and its window, which then lays out no more.
     */
    public static void stopShown() throws Exception {
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View view : new java.util.ArrayList<>(views)) {
            // a window's decor view knows its window, whose context is its activity
            Object window = ReflectionHelpers.hasField(view.getClass(), "mWindow") ? ReflectionHelpers.getField(view, "mWindow") : null;
            Context context = window instanceof Window ? ((Window) window).getContext() : null;
            if (context instanceof ComponentActivity && ((ComponentActivity) context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                ActivityController<?> controller = ReflectionHelpers.getField(shadowOf((Activity) context), "controller");
                if (((ComponentActivity) context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) controller.pause();
                controller.stop();
                // Robolectric stops it as for a relaunch, keeping its window running; Android stops the window too
                WindowManagerGlobal.getInstance().setStoppedState(((Activity) context).getActivityToken(), true);
            }
        }
    }

    /** Runs the main looper for about the given time, so that the feeds that the screens ask for arrive. */
    protected static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }
}
