package com.renvolia.templateapp.view.activity.areas;

import static app.start.AppStartRun.click;
import static com.renvolia.templateapp.view.activity.Taps.opened;
import static com.renvolia.templateapp.view.activity.Taps.row;
import static com.renvolia.templateapp.view.activity.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.start.FromStartTest;

import com.renvolia.templateapp.core.TemplateAppCore;
import com.renvolia.templateapp.utils.PageIndexer;
import com.renvolia.templateapp.utils.PageNavigator;

import org.junit.Test;

public class AreasTest extends FromStartTest {

    /** The start's on-boarding page set the first area of the startup feed; the settings entry lets the user change it. */
    @Test
    public void settingsPickChangesArea() throws Exception {
        assertEquals("north", TemplateAppCore.INSTANCE.getCurrentArea().getId());
        PageNavigator.INSTANCE.showPageFor(PageIndexer.Page.AREA_SETTINGS, null, null, null, null);
        Activity page = opened(AreasActivity.class);
        idle(500);
        View south = row(page, 1);
        assertEquals("South", text(south));
        assertTrue(click(south));
        idle(500);
        assertEquals("south", TemplateAppCore.INSTANCE.getCurrentArea().getId());
        assertTrue(TemplateAppCore.INSTANCE.hasAreaBeenChosen());
        assertTrue(page.isFinishing());
    }
}
