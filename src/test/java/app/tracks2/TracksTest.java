package app.tracks2;

import static org.junit.Assert.assertTrue;

import app.news.Screen;
import app.start.FromStartTest;
import app.ui.StationUtilitiesTest;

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
    }
}
