package fragments.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.YtItemViewThemeThreeBinding;
import app.mvvm.LifecycleListener;
import app.news.Screen;
import app.resources4.LayoutIds;
import app.start.FromStartTest;

import com.renvolia.templateapp.view.activity.youtube.YouTubeActivity;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;

import java.util.List;

import org.junit.Test;

import toolbar.YouTubeToolbarViewModel;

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

    /** The toolbar's own view model is cleared once when the YouTube toolbar's is. */
    @Test
    public void toolbarChildIsClearedOnceWithItsParent() {
        YouTubeToolbarViewModel parent = new YouTubeToolbarViewModel();
        ToolbarViewVM child = parent.getTbViewVM();
        int[] cleared = {0};
        child.addLifeCycleListener(new LifecycleListener() {
            @Override public void onCleared() { cleared[0]++; }
            @Override public void onViewCleared() {}
        });
        parent.onCleared();
        assertEquals(1, cleared[0]);
    }
}
