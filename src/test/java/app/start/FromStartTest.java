package app.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.shutdown.AppResourceCleaner;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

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

    @Before
    public void startApp() throws Exception {
        run.start();
        assertEquals(AppStartRun.HOME, run.reached);
        home = run.activity;
    }

    @After
    public void exitApp() throws Exception {
        try {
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

    /** Runs the main looper for about the given time, so that the feeds that the screens ask for arrive. */
    protected static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }
}
