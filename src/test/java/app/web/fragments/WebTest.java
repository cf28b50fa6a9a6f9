package app.web.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import app.news.Screen;
import app.start.AppStartRun;
import app.start.FromStartTest;

import org.junit.Test;

/** A web page feature, from the home screen's drawer. */
public class WebTest extends FromStartTest {

    @Test
    public void drawerWebsiteLoadsFeaturePage() throws Exception {
        assertTrue(Screen.tap(Screen.drawer(home), "Website"));
        idle(2000);
        WebView web = AppStartRun.find(Screen.page(home), WebView.class);
        System.out.println("WEB " + (web == null ? null : web.getUrl()) + " " + Screen.texts(Screen.page(home)));
        assertEquals("http://127.0.0.1:8765/web/about.html", web.getUrl());
    }
}
