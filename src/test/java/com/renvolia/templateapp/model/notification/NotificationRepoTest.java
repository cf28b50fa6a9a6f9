package com.renvolia.templateapp.model.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renvolia.templateapp.core.startup.Startup;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What a push's data becomes: the article of a news push, the page of a web push, nothing for another type. */
@RunWith(RobolectricTestRunner.class)
public class NotificationRepoTest {

    private static NotificationRepo.PendingNotificationData pending(String... pairs) {
        HashMap<String, String> data = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) data.put(pairs[i], pairs[i + 1]);
        return NotificationRepo.INSTANCE.toPendingNotificationData(data);
    }

    @Test
    public void newsPushNamesFeedAndArticleOfItsOwnFeature() {
        NotificationRepo.PendingNotificationData news = pending("type", "rss", "feedUrl", "http://feeds/news.rss", "itemId", "7", "url", "http://page");
        assertEquals("http://feeds/news.rss", news.getUrl());
        assertEquals("7", news.getArticleId());
        assertEquals(Startup.FeatureType.RSS, news.getRssNotificationFeature().getType());
        assertEquals(news.getId(), news.getRssNotificationFeed().getId());
    }

    @Test
    public void webPushNamesOnlyItsPageAndOtherTypesNothing() {
        NotificationRepo.PendingNotificationData web = pending("type", "web", "url", "http://page", "itemId", "7");
        assertEquals("http://page", web.getUrl());
        assertNull(web.getArticleId());
        assertNull(web.getRssNotificationFeature());
        assertNull(pending("type", "video", "url", "http://page"));
    }
}
