package com.renvolia.templateapp.core.analytics;

import static org.junit.Assert.assertTrue;

import app.news.Screen;
import app.start.FromStartTest;

import com.rudderstack.android.sdk.core.RudderClient;

import org.junit.Test;

/**
 * J10.1 from the start: the provider that the startup JSON's analytics names (RudderStack, whose stand-in keeps what
 * it is sent) gets the navigation event of a page opened from the drawer, under the name and parameters of the
 * mapping file.
 */
public class AnalyticsFromStartTest extends FromStartTest {

    @Test
    public void pageOpenedFromTheDrawerReachesTheConfiguredProvider() throws Exception {
        idle(1000);
        RudderClient.tracked.clear();
        assertTrue(Screen.tap(Screen.drawer(home), "News"));
        idle(1000);
        assertTrue(String.valueOf(RudderClient.tracked),
                RudderClient.tracked.stream().anyMatch(e -> e.startsWith("Screen Viewed") && e.contains("station=Radio Uno")));
    }
}
