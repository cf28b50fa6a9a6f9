package com.renvolia.templateapp.view.activity.categories;

import static app.start.AppStartRun.click;
import static com.renvolia.templateapp.view.activity.Taps.opened;
import static com.renvolia.templateapp.view.activity.Taps.row;
import static com.renvolia.templateapp.view.activity.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.start.FromStartTest;

import com.renvolia.templateapp.model.notification.NotificationRepo;
import com.renvolia.templateapp.utils.PageIndexer;
import com.renvolia.templateapp.utils.PageNavigator;

import org.junit.Test;

public class CategoriesTest extends FromStartTest {

    /** The settings entry lists the feeds of the startup feed that have a push topic; a tap turns the topic on. */
    @Test
    public void settingsListsTopicsAndTapTurnsOneOn() throws Exception {
        assertTrue(NotificationRepo.INSTANCE.haveShownTopicsScreen());
        PageNavigator.INSTANCE.showPageFor(PageIndexer.Page.CATEGORY_SETTINGS, null, null, null, null);
        Activity page = opened(CategoriesActivity.class);
        idle(500);
        View news = row(page, 0);
        assertEquals("Latest news", text(news));
        NotificationRepo.NotificationTopic topic = NotificationRepo.INSTANCE.getNotificationCategoryTopics().get(0);
        assertEquals("station1_news", topic.getTopicId());
        assertNotEquals(Boolean.TRUE, topic.getEnabledObservable().get());
        assertTrue(click(news));
        idle(300);
        assertEquals(Boolean.TRUE, topic.getEnabledObservable().get());
    }
}
