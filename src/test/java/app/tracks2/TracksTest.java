package app.tracks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import alarmsettings.AlarmTest;
import app.databinding2.TrackItemViewBinding;
import app.favourites.FavouriteTracksFragment;
import app.news.Screen;
import app.start.AppStartRun;
import app.start.FromStartTest;
import app.ui.StationUtilitiesTest;

import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState;
import com.renvolia.framework.player.PlaybackFromHomeTest;
import com.renvolia.framework.player.Player;
import com.renvolia.templateapp.core.TemplateAppCore;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.tracks.TracksFeedRepo;
import com.renvolia.templateapp.view.view.TrackPreviewView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** What is on air now and what was played before it, from the tracks feed of the current station. */
public class TracksTest extends FromStartTest {

    @Test
    public void theHomeScreenShowsTheTrackOnAirNow() throws Exception {
        idle(2000);
        List<String> texts = Screen.texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Morning Light"));
    }

    @Test
    public void recentlyPlayedListsTheTracksFeed() throws Exception {
        TracksFragment page = StationUtilitiesTest.openMenu(home, "Recently played", TracksFragment.class);
        idle(1000);
        List<String> texts = Screen.texts(page.requireView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Morning Light", "Quiet Harbour", "Open Road")));
        // the page's title shows in the toolbar beside the menu button
        Toolbar bar = AppStartRun.find(home.getWindow().getDecorView(), Toolbar.class);
        boolean titled = false;
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            titled |= child instanceof TextView && "Recently played".contentEquals(((TextView) child).getText()) && child.getWidth() > 0;
        }
        assertTrue(titled);
    }

    @Test
    public void aTracksPreviewPlays() throws Exception {
        PlaybackFromHomeTest.addMp3Decoder();
        TrackItemViewBinding row = row("Open Road");
        TrackPreviewView preview = AppStartRun.find(row.getRoot(), TrackPreviewView.class);
        // the preview lies over the track's art, the size of the art, and leaves the track's words their room
        assertEquals(row.imgVwArt.getHeight(), preview.getHeight());
        assertTrue(row.txtVwTitle.getWidth() > 0);
        preview.performClick();
        PlaybackFromHomeTest.bindStartedPlayerService();
        assertEquals(PlaybackState.PLAYING, PlaybackFromHomeTest.waitFor(PlaybackState.PLAYING));
        assertEquals("Open Road", Player.INSTANCE.getCurrentService().getTitle());
    }

    @Test
    public void aLikedTrackIsListedInFavourites() throws Exception {
        row("Open Road").imgBtLike.performClick();
        idle(300);
        FavouriteTracksFragment page = StationUtilitiesTest.openMenu(home, "Favourite tracks", FavouriteTracksFragment.class);
        idle(500);
        List<String> texts = Screen.texts(page.requireView());
        assertTrue(texts.toString(), texts.contains("Open Road") && !texts.contains("Quiet Harbour"));
    }

    @Test
    public void aResultThatComesBeforeTheMainThreadRunsIsKept() throws Exception {
        // away from the home screen, the user picks another area: the app restarts its feeds, and the tracks feed
        // answers while the main thread is still busy
        StationUtilitiesTest.openMenu(home, "Recently played", TracksFragment.class);
        TemplateAppCore.INSTANCE.setCurrentArea(TemplateAppCore.INSTANCE.getAreas().get(1));
        Thread.sleep(2000);
        idle(200);
        assertEquals("Morning Light", TracksFeedRepo.INSTANCE.getCurrentNowPlaying().getTitle());
    }

    @Test
    public void aThemeTwoListShowsTwoTracksToARow() throws Exception {
        // the station's tracks feature asks for theme two, a two-column grid of tracks
        Startup.Station.Feature feature = TemplateAppCore.INSTANCE.getCurrentStationFeaturesByType(Startup.FeatureType.TRACK).get(0);
        feature.setLayout(Startup.LayoutType.THEME_TWO);
        try {
            TracksFragment page = StationUtilitiesTest.openMenu(home, "Recently played", TracksFragment.class);
            idle(1000);
            RecyclerView list = AppStartRun.find(page.requireView(), RecyclerView.class);
            View first = list.getChildAt(0);
            View second = list.getChildAt(1);
            assertEquals(first.getTop(), second.getTop());
            assertTrue(first.getLeft() < second.getLeft());
        } finally {
            feature.setLayout(null);
        }
    }

    /** Opens Recently played from the drawer and scrolls its list to the row of the track. */
    private TrackItemViewBinding row(String title) throws Exception {
        TracksFragment page = StationUtilitiesTest.openMenu(home, "Recently played", TracksFragment.class);
        idle(1000);
        RecyclerView list = AppStartRun.find(page.requireView(), RecyclerView.class);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(100);
            for (TrackItemViewBinding row : AlarmTest.findAll(list, TrackItemViewBinding.class, new ArrayList<>())) {
                if (title.contentEquals(row.txtVwTitle.getText())) return row;
            }
        }
        throw new AssertionError(title + " not listed");
    }
}
