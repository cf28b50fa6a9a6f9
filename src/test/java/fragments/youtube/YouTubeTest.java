package fragments.youtube;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.YtItemViewThemeThreeBinding;
import app.news.Screen;
import app.resources4.LayoutIds;
import app.start.FromStartTest;

import com.renvolia.templateapp.view.activity.youtube.YouTubeActivity;

import java.util.List;

import org.junit.Test;

/** The YouTube channel feed, from the home screen's drawer, and one video. */
public class YouTubeTest extends FromStartTest {

    private static final String VIDEO = "Live from the Breakfast studio";

    @Test
    public void drawerVideosShowsChannelAndOpensVideo() throws Exception {
        assertTrue(Screen.tap(Screen.drawer(home), "Videos"));
        idle(3000);
        List<String> feed = Screen.texts(Screen.page(home));
        System.out.println("YOUTUBE " + feed);
        assertTrue(feed.toString(), feed.contains(VIDEO));

        assertTrue(Screen.tap(Screen.page(home), VIDEO));
        idle(500);
        Activity video = Screen.follow();
        assertTrue(String.valueOf(video), video instanceof YouTubeActivity);
        idle(2000);
        List<String> texts = Screen.texts(video.getWindow().getDecorView());
        System.out.println("VIDEO " + texts);
        assertTrue(texts.toString(), texts.contains(VIDEO));
    }

    /** A YouTube belt in theme three inflates its row with the row's binding. */
    @Test
    public void themeThreeBeltRowGetsItsBinding() {
        ViewDataBinding row = DataBindingUtil.inflate(LayoutInflater.from(home), LayoutIds.home_content_belt_yt_item_view_theme_three, null, false);
        assertTrue(String.valueOf(row), row instanceof YtItemViewThemeThreeBinding);
        row.executePendingBindings();
    }
}
