package app.start;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.nio.file.Path;

import static org.robolectric.Shadows.shadowOf;

import app.auth.loginsignup.LoginSignupPresenter;
import com.renvolia.framework.mvvvm.view.AimButton;
import stubs.content.ContentServer;

/**
 * The start command (see README): runs the app as Android would, under Robolectric. It starts the content
 * server's stand-in on the port of the app's config_url setting, creates the Application from the manifest,
 * launches the launcher activity and follows each activity that the app starts, printing it and saving a
 * screenshot of it under target/start/, until HomeActivity. With -Dcontent.server=off the stand-in stays stopped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStartRun {

    static final String HOME = "com.renvolia.templateapp.view.activity.home.HomeActivity";

    /** The last activity the run reached, and its instance. */
    String reached;
    Activity activity;
    private ContentServer server;
    private boolean loginSkipped;

    @Test
    public void startsAndReachesHome() throws Exception {
        try {
            start();
        } finally {
            stop();
        }
    }

    /** Starts the content stand-in and the app, and follows the start-up flow; the stand-in keeps running. */
    void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's content providers (androidx.startup's InitializationProvider runs the
        // initializers listed under it) before any activity; Robolectric does not (robolectric#8461), so do it here.
        // as in a new process, androidx.startup runs its initializers for this Application (Robolectric keeps its
        // static instance from an earlier test)
        java.lang.reflect.Field initializer = androidx.startup.AppInitializer.class.getDeclaredField("sInstance");
        initializer.setAccessible(true);
        initializer.set(null, null);
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers != null) {
            for (ProviderInfo provider : providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        }
        if (!"off".equals(System.getProperty("content.server"))) {
            int id = app.getResources().getIdentifier("config_url", "string", app.getPackageName());
            URI config = URI.create(app.getString(id));
            // another run on this machine may hold the port for a while: wait for it
            long until = System.currentTimeMillis() + 900_000;
            while (server == null) {
                try {
                    server = new ContentServer(Path.of("stubs/content-server/docs").toAbsolutePath(), config.getPort(),
                            app.getString(app.getResources().getIdentifier("apps1_user_name", "string", app.getPackageName())),
                            app.getString(app.getResources().getIdentifier("apps1_password", "string", app.getPackageName())))
                            .start();
                } catch (java.net.BindException e) {
                    if (System.currentTimeMillis() > until) throw e;
                    Thread.sleep(250);
                }
            }
        }
        {
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            assertNotNull("no launcher in the manifest", intent);
            File dir = new File("target/start");
            dir.mkdirs();
            int step = 0;
            String last = null;
            long deadline = System.currentTimeMillis() + 60_000;
            while (intent != null && System.currentTimeMillis() < deadline) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, intent).setup().get();
                last = type.getName();
                System.out.println("reached: " + last);
                intent = null;
                while (intent == null && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idle();
                    intent = shadowOf(app).getNextStartedActivity();
                    if (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                        // answer the system's permission dialog as a user who allows it
                        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                        shadowOf(app).grantPermissions(request.requestedPermissions);
                        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                                new int[request.requestedPermissions.length]);
                        System.out.println("allowed: " + String.join(", ", request.requestedPermissions));
                        intent = null;
                        continue;
                    }
                    if (intent == null) {
                        if (HOME.equals(last)) break;
                        if (activity instanceof LoginSignupPresenter.LoginSignupView && !loginSkipped) {
                            // the start-up flow's login screen: a user who does not log in skips it
                            loginSkipped = first(activity.getWindow().getDecorView(), AimButton.class).performClick();
                        }
                        Thread.sleep(50);
                    }
                }
                if (HOME.equals(last) || intent == null) {
                    // let the screen's feeds arrive before its picture is taken
                    for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
                }
                save(activity, new File(dir, (++step) + "-" + type.getSimpleName() + ".png"));
                if (intent != null && intent.getComponent() == null) {
                    System.out.println("started outside the app: " + intent);
                    intent = null;
                }
            }
            reached = last;
            System.out.println(HOME.equals(last) ? "start flow reached HomeActivity" : "start flow stopped at " + last);
        }
    }

    void stop() {
        if (server != null) server.stop();
        server = null;
    }

    /** The first view of the given type in the tree under root, depth first. */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}
