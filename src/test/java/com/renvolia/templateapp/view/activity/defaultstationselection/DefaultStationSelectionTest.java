package com.renvolia.templateapp.view.activity.defaultstationselection;

import static app.start.AppStartRun.click;
import static com.renvolia.templateapp.view.activity.Taps.opened;
import static com.renvolia.templateapp.view.activity.Taps.row;
import static com.renvolia.templateapp.view.activity.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.start.FromStartTest;
import app.station2.DefaultStationManager;

import com.renvolia.templateapp.utils.PageIndexer;
import com.renvolia.templateapp.utils.PageNavigator;

import org.junit.Test;

public class DefaultStationSelectionTest extends FromStartTest {

    /** The start's on-boarding page stored the first station; the settings entry lets the user make station2 the default. */
    @Test
    public void settingsPickStoresDefaultStation() throws Exception {
        assertEquals("station1", DefaultStationManager.INSTANCE.getUsersDefaultStationId());
        PageNavigator.INSTANCE.showPageFor(PageIndexer.Page.DEFAULT_STATION_SETTINGS, null, null, null, null);
        Activity page = opened(DefaultStationSelectionActivity.class);
        idle(500);
        View station2 = row(page, 1);
        assertTrue(click(station2));
        idle(500);
        assertEquals("station2", DefaultStationManager.INSTANCE.getUsersDefaultStationId());
        assertTrue(page.isFinishing());
    }
}
