package app.social3;

import static org.junit.Assert.assertTrue;

import app.news.Screen;
import app.start.FromStartTest;

import java.util.List;

import org.junit.Test;

/** The station's social feed, from the home screen's drawer. */
public class SocialTest extends FromStartTest {

    @Test
    public void drawerSocialShowsFeed() throws Exception {
        assertTrue(Screen.tap(Screen.drawer(home), "Social"));
        idle(3000);
        List<String> feed = Screen.texts(Screen.page(home));
        System.out.println("SOCIAL " + feed);
        assertTrue(feed.toString(), feed.contains("Our winter schedule starts today"));
    }
}
