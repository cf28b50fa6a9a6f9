package com.renvolia.templateapp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvolia.templateapp.core.od.ODItem;
import com.renvolia.templateapp.core.startup.Startup;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A search for a station the startup does not name answers at once with no results and marks its feed failed. */
@RunWith(RobolectricTestRunner.class)
public class ODSearchTest {

    @Test
    public void searchOfUnknownStationAnswersNothingAndFails() {
        List<List<? extends ODItem>> answers = new ArrayList<>();
        Startup.Station.Feed feed = TemplateAppCore.INSTANCE.startODSearch("nowhere", "station1-ondemand", "winter", items -> {
            answers.add(items);
            return Unit.INSTANCE;
        });
        assertEquals(1, answers.size());
        assertEquals(null, answers.get(0));
        assertTrue(feed.getFailed());
    }
}
