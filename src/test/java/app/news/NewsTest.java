package app.news;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.widget.SearchView;

import app.start.FromStartTest;

import com.renvolia.templateapp.view.activity.news.NewsActivity;

import java.util.List;

import org.junit.Test;

/** The news jobs, from the home screen's drawer: the feed and an article, and the search of the news. */
public class NewsTest extends FromStartTest {

    private static final String TITLE = "Radio Uno starts its winter schedule";

    @Test
    public void drawerNewsShowsFeedAndOpensArticle() throws Exception {
        assertTrue(Screen.tap(Screen.drawer(home), "News"));
        idle(3000);
        List<String> feed = Screen.texts(Screen.page(home));
        System.out.println("FEED " + feed);
        assertTrue(feed.toString(), feed.contains(TITLE));

        assertTrue(Screen.tap(Screen.page(home), TITLE));
        idle(500);
        Activity article = Screen.follow();
        assertTrue(String.valueOf(article), article instanceof NewsActivity);
        idle(3000);
        List<String> texts = Screen.texts(article.getWindow().getDecorView());
        System.out.println("ARTICLE " + texts);
        assertTrue(texts.toString(), texts.contains(TITLE));
    }

    @Test
    public void newsSearchShowsResultsOfSearchUrl() throws Exception {
        assertTrue(Screen.tap(Screen.drawer(home), "News"));
        idle(2000);
        SearchView search = Screen.find(Screen.page(home), SearchView.class);
        assertNotNull(search);
        search.setQuery("winter", true);
        idle(500);
        Activity results = Screen.follow();
        assertTrue(String.valueOf(results), results instanceof NewsActivity);
        idle(3000);
        List<String> texts = Screen.texts(results.getWindow().getDecorView());
        System.out.println("SEARCH " + texts);
        assertTrue(texts.toString(), texts.contains(TITLE));
    }
}
