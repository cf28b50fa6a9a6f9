package app.tracks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.start.FromStartTest;
import com.renvolia.framework.player.PlaybackFromHomeTest;
import com.renvolia.templateapp.core.tracks.NowPlaying;
import com.renvolia.templateapp.view.view.DrawerRecyclerView;
import com.renvolia.templateapp.view.view.TrackItemsRecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import ui.tracklist.TracksAdapter;

/** The recently played tracks, from the home screen's drawer. */
public class TracksTest extends FromStartTest {

    @Test
    public void theDrawersRecentlyPlayedListsTheTracksFeed() throws Exception {
        View root = home.getWindow().getDecorView();
        clickDrawerItem(root, "Recently played");
        advance(3000);

        // the page's list holds the track on air, then the tracks that ended before now
        TracksAdapter list = (TracksAdapter) PlaybackFromHomeTest.find(root, TrackItemsRecyclerView.class).getAdapter();
        List<String> titles = new ArrayList<>();
        for (NowPlaying track : list.getTracks()) titles.add(track.getTitle());
        assertEquals(List.of("Morning Light", "Quiet Harbour", "Open Road"), titles);
    }

    /** Opens the drawer and scrolls its menu, as a user would, until the item shows, and clicks it. */
    static void clickDrawerItem(View root, String title) throws InterruptedException {
        advance(500);
        PlaybackFromHomeTest.find(root, DrawerLayout.class).openDrawer(GravityCompat.START, false);
        advance(500);
        assertTrue(clickable(rowShowing(PlaybackFromHomeTest.find(root, DrawerRecyclerView.class), title)).performClick());
    }

    /** Scrolls the list, as a user would, until a row shows the given text, and returns that row. */
    static View rowShowing(RecyclerView list, String text) throws InterruptedException {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            advance(100);
            View view = withText(list, text);
            if (view != null) {
                while (view.getParent() != list) view = (View) view.getParent();
                return view;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Runs the main looper with its clock advancing, so that layout passes (frames) and feeds run. */
    static void advance(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row's clickable view (the placeholder layouts set the row's views side by side). */
    static View clickable(View view) {
        if (view.isClickable()) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
