package com.renvolia.templateapp.model.search;

import static org.junit.Assert.assertEquals;

import com.renvolia.templateapp.core.startup.Startup;

import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search's station results follow each station's login visibility. */
@RunWith(RobolectricTestRunner.class)
public class SearchRepoTest {

    private static Startup.Station station(Startup.LoginFeatureVisibility visibility) {
        Startup.Station station = new Startup.Station();
        station.setLoginStationVisibility(visibility);
        return station;
    }

    @Test
    public void stationResultsKeepOnlyTheStationsShownInTheLoginState() {
        Startup.Station always = station(null);
        Startup.Station loggedIn = station(Startup.LoginFeatureVisibility.WHEN_LOGGED_IN);
        Startup.Station loggedOut = station(Startup.LoginFeatureVisibility.WHEN_LOGGED_OUT);
        SearchRepo.INSTANCE.getStationSearchResult().setValue(
                List.of(new Pair<>(0, always), new Pair<>(1, loggedIn), new Pair<>(2, loggedOut)));
        assertEquals(List.of(always, loggedIn), SearchRepo.INSTANCE.getStationsListFilteredByState(true));
        assertEquals(List.of(always, loggedOut), SearchRepo.INSTANCE.getStationsListFilteredByState(false));
    }
}
