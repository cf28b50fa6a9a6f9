package app.start;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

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
import com.renvolia.templateapp.consent.view.activity.privacypolicy.PrivacyPolicyActivity;
import com.renvolia.templateapp.ninessologin.view.activity.loginwebview.LoginWebViewActivity;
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
    private boolean privacyAccepted;
    private boolean ssoSignedIn;

    @Test
    public void startsAndReachesHome() throws Exception {
        try {
            start();
        } finally {
            // the app exits as FromStartTest's do, so a start that follows in this sandbox starts afresh
            new app.shutdown.AppResourceCleaner().handleExitFromTaskRemove();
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
        // and WorkManager, which its initializer makes once per process, for the process of this Application
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            java.lang.reflect.Field instance = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Android names the app's process after its package when the manifest names none (WorkManager runs work only there)
        if (app.getApplicationInfo().processName == null) app.getApplicationInfo().processName = app.getPackageName();
        org.robolectric.shadows.ShadowApplication.setProcessName(app.getApplicationInfo().processName);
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
            long until = System.currentTimeMillis() + 60_000;
            while (server == null) {
                try {
                    server = new ContentServer(Path.of(System.getProperty("content.docs", "stubs/content-server/docs")).toAbsolutePath(), config.getPort(),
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
                if (intent.getBooleanExtra("on_boarding", false)) answerOnboarding(activity);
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
                        // with -Dprivacy.policy=unanswered the run stops on the privacy policy (or a CMP's privacy centre), leaving the answer to the test
                        if ((activity instanceof PrivacyPolicyActivity || activity instanceof com.zentatix.lib.consent.TCPrivacyCenter)
                                && "unanswered".equals(System.getProperty("privacy.policy"))) break;
                        if (activity instanceof PrivacyPolicyActivity && !privacyAccepted) {
                            // the privacy policy that the startup asks to accept: a user who accepts it
                            privacyAccepted = ((PrivacyPolicyActivity) activity).getBinding().btnPositive.performClick();
                        }
                        // with -Dcmp.notice=unanswered the run stops on the consent screen that a CMP shows, leaving the answer to the test
                        if ("unanswered".equals(System.getProperty("cmp.notice")) && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) break;
                        if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE) {
                            // a prompt of the start-up flow (the consent notice of a CMP that the startup names): a user who agrees
                            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                        }
                        if (activity instanceof LoginSignupPresenter.LoginSignupView && !loginSkipped) {
                            // the start-up flow's login screen: a user who does not log in skips it
                            loginSkipped = find(activity.getWindow().getDecorView(), AimButton.class).performClick();
                        }
                        if (activity instanceof LoginWebViewActivity && !ssoSignedIn) {
                            // the start-up flow's SSO login page: a user who signs in
                            ssoSignedIn = signIn(find(activity.getWindow().getDecorView(), WebView.class));
                        }
                        Thread.sleep(50);
                        // the screen waits on something timed (a poll, a delay): let the clock run as it would
                        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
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

    /**
     * An on-boarding page of the start flow (default station, area, notification categories) waits for the user:
     * answer as a user who takes what is offered, that is, taps the page's button, or where it has none, the
     * first entry of its list.
     */
    private static void answerOnboarding(Activity activity) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        View choice = null;
        for (int i = 0; i < 200 && choice == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            RecyclerView list = find(root, RecyclerView.class);
            choice = find(root, Button.class);
            if (choice != null && !choice.isShown()) choice = null;
            if (choice == null && list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
                list.getAdapter().bindViewHolder(row, 0);
                shadowOf(Looper.getMainLooper()).idle();
                choice = row.itemView;
            }
        }
        System.out.println("on-boarding page " + activity.getClass().getSimpleName() + ": tapped " + choice);
        if (choice != null) click(choice);
    }

    /**
     * Signs in on the login page that the web view shows, as its browser would: loads the page (the sign-in service
     * answers a signed-in user with a redirect to the app's callback URL) and follows the redirect, reporting the
     * callback page as loaded. False while the web view shows no page yet.
     */
    private static boolean signIn(WebView view) throws Exception {
        String page = shadowOf(view).getLastLoadedUrl();
        if (page == null) return false;
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(page).openConnection();
        connection.setInstanceFollowRedirects(false);
        String callback = connection.getHeaderField("Location");
        connection.disconnect();
        WebViewClient client = shadowOf(view).getWebViewClient();
        if (!client.shouldOverrideUrlLoading(view, callback)) view.loadUrl(callback);
        client.onPageFinished(view, shadowOf(view).getLastLoadedUrl());
        return true;
    }

    /**
     * A copy of the content stand-in's documents whose startup JSON is changed by edit: for a test whose start needs
     * another configuration (set it as the "content.docs" property for the start, and clear it after).
     */
    public static Path docsWithStartup(java.util.function.UnaryOperator<String> edit) throws java.io.IOException {
        Path docs = Path.of("stubs/content-server/docs"), copy = java.nio.file.Files.createTempDirectory("docs");
        try (java.util.stream.Stream<Path> files = java.nio.file.Files.walk(docs)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                java.nio.file.Files.copy(file, copy.resolve(docs.relativize(file).toString()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Path startup = copy.resolve("api/com.renvolia.templateapp/startup.json");
        java.nio.file.Files.writeString(startup, edit.apply(java.nio.file.Files.readString(startup)));
        return copy;
    }

    /** The first view of the given type in the tree under view, depth first. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view, or the first view inside it that takes taps. */
    public static boolean click(View view) {
        if (view.hasOnClickListeners()) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    void stop() {
        if (server != null) server.stop();
        server = null;
    }

    /** The first view of the given type in the tree under root, depth first. */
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
