package com.renvolia.templateapp.view.activity.ondemand;

import static app.start.AppStartRun.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.catchup.CatchupAdapter;
import app.downloads.DownloadedItemsRepo;

import app.start.AppStartRun;
import app.start.FromStartTest;
import app.ui.diff.ODItemAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState;
import com.renvolia.framework.download.DownloadService;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.framework.player.PlaybackFromHomeTest;
import com.renvolia.framework.player.Player;
import com.renvolia.framework.player.PlayerService;
import com.renvolia.templateapp.view.view.ContentBeltRecyclerView;

import rk.MediaBearer;
import rk.PlaybackService;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The on-demand jobs, from the home screen's drawer. */
@Config(qualifiers = "w411dp-h891dp")
public class OnDemandTest extends FromStartTest {

    @Rule
    public final TestName test = new TestName();

    /** The search for a hashtag has its results in the stand-in's documents, as the search for the word has. */
    @Before
    @Override
    public void startApp() throws Exception {
        if (!test.getMethodName().equals("searchForHashtagOnTheEpisodesPageShowsTheStandInsResults")) {
            super.startApp();
            return;
        }
        Path docs = AppStartRun.docsWithStartup(startup -> startup);
        Files.copy(docs.resolve("feeds/station1/ondemand-search/winter.rss"), docs.resolve("feeds/station1/ondemand-search/#winter.rss"));
        startAppWith(docs);
    }

    @Test
    public void drawerPodcastsListsChannelsAndChannelOpensItsEpisodes() throws Exception {
        Activity onDemand = openChannel("Radio Uno Stories");
        List<String> texts = texts(onDemand.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("Story 1: The lighthouse"));
    }

    @Test
    public void episodeOpensItsDetailAndItsPlayButtonPlaysIt() throws Exception {
        Activity onDemand = openChannel("Radio Uno Stories");
        assertTrue(clickText(onDemand.getWindow().getDecorView(), "Story 1: The lighthouse"));
        settle(2000);
        List<String> texts = texts(onDemand.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("A keeper and his winter light."));
        find(onDemand.findViewById(com.renvolia.templateapp.R.id.lytContent), FloatingActionButton.class).performClick();
        settle(2000);
        assertEquals("Story 1: The lighthouse", Player.INSTANCE.getCurrentService().getTitle());
    }

    @Test
    public void episodeDetailStillShowsItsEpisodeAfterRotation() throws Exception {
        Activity onDemand = openChannel("Radio Uno Stories");
        assertTrue(clickText(onDemand.getWindow().getDecorView(), "Story 1: The lighthouse"));
        settle(2000);
        ActivityController<?> screen = ReflectionHelpers.getField(shadowOf(onDemand), "controller");
        screen.recreate();
        settle(2000);
        List<String> texts = texts(screen.get().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("A keeper and his winter light."));
    }

    @Test
    public void episodePlayedPartWayResumesWhereItStoppedWhenOpenedAgain() throws Exception {
        PlaybackFromHomeTest.addMp3Decoder();
        Activity onDemand = openChannel("Radio Uno Stories");
        assertTrue(clickText(onDemand.getWindow().getDecorView(), "Story 1: The lighthouse"));
        settle(1000);
        find(onDemand.findViewById(com.renvolia.templateapp.R.id.lytContent), FloatingActionButton.class).performClick();
        PlayerService service = PlaybackFromHomeTest.bindStartedPlayerService();
        assertEquals(PlaybackState.PLAYING, PlaybackFromHomeTest.waitFor(PlaybackState.PLAYING));
        PlaybackService episode = Player.INSTANCE.getCurrentService();
        // it plays until the player has kept a position part-way, then the notification's stop button stops it
        for (int i = 0; i < 200 && Player.INSTANCE.getStartPositionForService(episode) < 100; i++) settle(100);
        service.onStartCommand(new Intent(RuntimeEnvironment.getApplication(), PlayerService.class)
                .setAction(PlayerService.class.getName() + ".action.STOP"), 0, 2);
        assertEquals(PlaybackState.STOPPED, PlaybackFromHomeTest.waitFor(PlaybackState.STOPPED));
        long stoppedAt = Player.INSTANCE.getStartPositionForService(episode);
        assertTrue("kept " + stoppedAt, stoppedAt >= 100);
        // opened again from the episode list, its play button resumes it where it stopped
        onDemand.onBackPressed();
        settle(1000);
        assertTrue(clickText(onDemand.getWindow().getDecorView(), "Story 1: The lighthouse"));
        settle(1000);
        find(onDemand.findViewById(com.renvolia.templateapp.R.id.lytContent), FloatingActionButton.class).performClick();
        assertEquals(PlaybackState.PLAYING, PlaybackFromHomeTest.waitFor(PlaybackState.PLAYING));
        assertTrue(Player.INSTANCE.getPositionMs() + " < " + stoppedAt, Player.INSTANCE.getPositionMs() >= stoppedAt);
    }

    @Test
    public void episodesPageRefreshesOnAPullAfterComingBackFromAnEpisode() throws Exception {
        Activity onDemand = openChannel("Radio Uno Stories");
        assertTrue(clickText(onDemand.getWindow().getDecorView(), "Story 1: The lighthouse"));
        settle(2000);
        onDemand.onBackPressed();
        settle(1000);
        SwipeRefreshLayout episodes = find(onDemand.findViewById(com.renvolia.templateapp.R.id.lytContent), SwipeRefreshLayout.class);
        pull(episodes);
        settle(3000);
        // the feed is loaded again and the spinner stops
        assertFalse(episodes.isRefreshing());
    }

    @Test
    public void searchOnTheEpisodesPageShowsTheStandInsResults() throws Exception {
        Activity onDemand = openChannel("Radio Uno Stories");
        find(onDemand.getWindow().getDecorView(), SearchView.class).setQuery("winter", true);
        settle(3000);
        List<String> texts = texts(onDemand.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("Episode 2: Winter songs"));
    }

    /** The query is sent encoded, so its # asks for the hashtag's results instead of cutting the search address short. */
    @Test
    public void searchForHashtagOnTheEpisodesPageShowsTheStandInsResults() throws Exception {
        Activity onDemand = openChannel("Radio Uno Stories");
        find(onDemand.getWindow().getDecorView(), SearchView.class).setQuery("#winter", true);
        settle(3000);
        List<String> texts = texts(onDemand.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("Episode 2: Winter songs"));
    }

    @Test
    public void downloadedEpisodeIsListedOnTheDownloadsPagePlaysFromItsFileAndIsDeletedFromIt() throws Exception {
        PlaybackFromHomeTest.addMp3Decoder();
        Activity onDemand = openChannel("Radio Uno Stories");
        assertTrue(clickText(onDemand.getWindow().getDecorView(), "Story 1: The lighthouse"));
        settle(1000);
        // the detail page's options button offers the download in the app's action sheet
        find(onDemand.findViewById(com.renvolia.templateapp.R.id.lytContent), AIMImageButton.class).performClick();
        settle(1000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(clickText(sheet.getWindow().getDecorView(), "Download"));
        settle(500);
        // Android starts the download service the app asked for
        Application app = RuntimeEnvironment.getApplication();
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        // Android's download manager takes the request as pending, fetches the episode's audio from the stand-in to
        // the destination the app gave, and reports it done
        ShadowDownloadManager downloads = shadowOf(app.getSystemService(android.app.DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        android.app.DownloadManager.Request request = null;
        for (long id = 0; request == null; id++) request = downloads.getRequest(id);
        shadowOf(request).setStatus(android.app.DownloadManager.STATUS_PENDING);
        settle(1000);
        File file = new File(shadowOf(request).getDestination().getPath());
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        shadowOf(request).setStatus(android.app.DownloadManager.STATUS_SUCCESSFUL);
        settle(4000);
        // the toolbar's downloads button opens the downloads page
        find(find(onDemand.getWindow().getDecorView(), AIMToolbar.class), AIMImageView.class).performClick();
        settle(2000);
        List<String> texts = texts(onDemand.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("Story 1: The lighthouse"));
        // its play button on the downloads page plays the downloaded file
        RecyclerView page = findAdapter(onDemand.getWindow().getDecorView(), ODItemAdapter.class);
        find(page, AIMPlayAndProgressButton.class).performClick();
        PlaybackFromHomeTest.bindStartedPlayerService();
        assertEquals(PlaybackState.PLAYING, PlaybackFromHomeTest.waitFor(PlaybackState.PLAYING));
        assertEquals(file.getPath(), ((MediaBearer) Player.INSTANCE.getCurrentBearer()).getMediaUri().getPath());
        // the row's options delete the download: its file goes and the page no longer lists it
        ArrayList<View> options = new ArrayList<>();
        page.findViewsWithText(options, "More options", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        options.get(0).performClick();
        settle(1000);
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete download"));
        settle(2000);
        assertFalse(file.exists());
        texts = texts(page, new ArrayList<>());
        assertFalse(texts.toString(), texts.contains("Story 1: The lighthouse"));
        // and, with none left, says so
        texts = texts(onDemand.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("You have no downloads"));
    }

    @Test
    public void catchUpBeltOnHomePlaysThePastEpisode() throws Exception {
        settle(2000);
        // the user scrolls the home belts down to the catch-up belt
        RecyclerView belt = findAdapter(home.getWindow().getDecorView(), CatchupAdapter.class);
        for (int i = 0; i < 10 && belt == null; i++) {
            find(home.getWindow().getDecorView(), ContentBeltRecyclerView.class).scrollBy(0, 300);
            settle(200);
            belt = findAdapter(home.getWindow().getDecorView(), CatchupAdapter.class);
        }
        assertTrue(texts(belt, new ArrayList<>()).toString(), texts(belt, new ArrayList<>()).contains("Evening"));
        find(belt, AIMPlayAndProgressButton.class).performClick();
        settle(2000);
        assertEquals("Evening", Player.INSTANCE.getCurrentService().getTitle());
    }

    static RecyclerView findAdapter(View view, Class<?> adapter) {
        if (view instanceof RecyclerView && view.isShown() && adapter.isInstance(((RecyclerView) view).getAdapter())) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findAdapter(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** From the drawer: Podcasts lists the feature's channels; tapping one opens the on-demand screen the app starts. */
    private Activity openChannel(String channel) throws Exception {
        settle(500);
        openDrawer(home.getWindow().getDecorView());
        settle(500);
        assertTrue(clickText(find(home.getWindow().getDecorView(), NavigationView.class), "Podcasts"));
        settle(2000);
        List<String> texts = texts(home.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains(channel));
        assertTrue(clickText(home.getWindow().getDecorView(), channel));
        settle(500);
        Intent intent = shadowOf(home).getNextStartedActivity();
        Activity onDemand = Robolectric.buildActivity(OnDemandActivity.class, intent).setup().get();
        settle(3000);
        return onDemand;
    }

    /** Lets the feeds arrive and the screens lay out: the main looper runs and its clock moves on, so frames are drawn. */
    static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            idle(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Drags a finger down the list from its top, as a user pulls to refresh, and then calls the layout's refresh
     * listener (the one the screen's binding set), as the layout does when its spinner has moved into place:
     * Robolectric does not draw the views, so that animation never ends by itself.
     */
    static void pull(SwipeRefreshLayout list) {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int i = 1; i <= 20; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 20 + i * 40, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 21 * 16, MotionEvent.ACTION_UP, x, 820, 0));
        assertTrue(list.isRefreshing());
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(list, "mListener").onRefresh();
    }

    /** Taps the toolbar's navigation button, which opens the drawer. */
    static boolean openDrawer(View view) {
        if (view instanceof android.widget.ImageButton && view.getParent() instanceof androidx.appcompat.widget.Toolbar) return view.performClick();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (openDrawer(group.getChildAt(i))) return true;
        }
        return false;
    }

    /** Taps the list row that shows the given text (a drawer row, a channel, an episode, a sheet action), as a user would. */
    static boolean clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) return false;
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        View tap = withClickListener(view);
        return tap != null && tap.performClick();
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View withClickListener(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withClickListener(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
        return out;
    }
}
