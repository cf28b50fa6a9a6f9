package app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import androidx.appcompat.widget.SearchView;

import app.start.AppStartRun;
import app.start.FromStartTest;

import app.databinding2.NewsGalleryItemBinding;

import com.renvolia.templateapp.service.PushResolverWorker;
import com.renvolia.templateapp.view.activity.intro.IntroActivityTest;
import com.renvolia.templateapp.view.activity.news.NewsActivity;
import com.renvolia.templateapp.view.fragment.news.gallery.NewsGalleryItemFragment;
import com.renvolia.templateapp.viewmodel.fragment.news.gallery.NewsGalleryItemFragmentVM;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;

/** The news jobs, from the home screen's drawer: the feed and an article, and the search of the news. */
public class NewsTest extends FromStartTest {

    private static final String TITLE = "Radio Uno starts its winter schedule";

    @Rule
    public final TestName test = new TestName();

    /** The search for a hashtag has its results in the stand-in's documents, as the search for the word has. */
    @Before
    @Override
    public void startApp() throws Exception {
        if (!test.getMethodName().equals("newsSearchForHashtagShowsResultsOfSearchUrl")) {
            super.startApp();
            return;
        }
        Path docs = AppStartRun.docsWithStartup(startup -> startup);
        Files.copy(docs.resolve("feeds/station1/search/winter.rss"), docs.resolve("feeds/station1/search/#winter.rss"));
        startAppWith(docs);
    }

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

    /** An article with a media group opens as a gallery: its pager shows the group's images, from the default one. */
    @Test
    public void galleryArticleShowsItsImages() throws Exception {
        assertTrue(Screen.tap(Screen.drawer(home), "News"));
        idle(3000);
        assertTrue(Screen.tap(Screen.page(home), "Photos: the winter schedule launch"));
        idle(500);
        Activity article = Screen.follow();
        idle(3000);
        List<String> texts = Screen.texts(article.getWindow().getDecorView());
        System.out.println("GALLERY " + texts);
        assertTrue(texts.toString(), texts.contains("1/2"));
        Fragment page = find(((FragmentActivity) article).getSupportFragmentManager(), NewsGalleryItemFragment.class);
        assertNotNull("no gallery page shown", page);
        android.view.ViewParent pager = page.requireView().getParent();
        while (!(pager instanceof ViewPager2)) pager = pager.getParent();
        assertEquals(2, ((ViewPager2) pager).getAdapter().getItemCount());
        assertEquals("http://127.0.0.1:8765/images/station1-hero.png", ((NewsGalleryItemFragmentVM) ((NewsGalleryItemBinding) DataBindingUtil.getBinding(page.requireView())).getViewModel()).getImageUrl());
    }

    /** A news push (type rss) is fetched by the push worker and shown; tapping it opens its article. */
    @Test
    public void pushOpensArticle() throws Exception {
        Intent tap = IntroActivityTest.push("Winter news", "type", "rss", "feedUrl", "http://127.0.0.1:8765/feeds/station1/news.rss", "itemId", "station1-news-1");
        Activity article = IntroActivityTest.open(tap, NewsActivity.class);
        idle(2000);
        List<String> texts = Screen.texts(article.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(TITLE));
        // the push worker's work is done once its notification is shown
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(article).getWorkInfosByTag(PushResolverWorker.class.getName()).get().get(0).getState());
    }

    private static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return fragment;
            Fragment inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void newsSearchShowsResultsOfSearchUrl() throws Exception {
        assertTrue(Screen.tap(Screen.drawer(home), "News"));
        idle(2000);
        SearchView search = AppStartRun.find(Screen.page(home), SearchView.class);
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

    /** The query is sent encoded, so its # asks for the hashtag's results instead of cutting the search address short. */
    @Test
    public void newsSearchForHashtagShowsResultsOfSearchUrl() throws Exception {
        assertTrue(Screen.tap(Screen.drawer(home), "News"));
        idle(2000);
        AppStartRun.find(Screen.page(home), SearchView.class).setQuery("#winter", true);
        idle(500);
        Activity results = Screen.follow();
        idle(3000);
        List<String> texts = Screen.texts(results.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(TITLE));
    }
}
