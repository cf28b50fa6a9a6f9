package com.renvolia.templateapp.core.metadata;

import static org.junit.Assert.assertEquals;

import com.renvolia.templateapp.core.tracks.NowPlaying;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the app shows as on air: the hero state from track, show and source, and a track's time window. */
@RunWith(RobolectricTestRunner.class)
public class OnAirStateTest {

    private static MetaDataState state(boolean track, boolean show, boolean live, boolean nothing, boolean podcast) {
        return MetaDataRepo.INSTANCE.generateMetaDataState(track, show, live, nothing, podcast);
    }

    @Test
    public void aLiveTrackComesBeforeTheShowAndAPodcastBeforeTheShowAlone() {
        assertEquals(MetaDataState.STATE_ONE, state(true, true, true, false, false));
        assertEquals(MetaDataState.STATE_TWO, state(true, false, true, false, false));
        assertEquals(MetaDataState.STATE_THREE, state(false, true, true, false, false));
        assertEquals(MetaDataState.STATE_FIVE, state(false, true, false, false, true));
        assertEquals(MetaDataState.STATE_FOUR, state(false, false, false, true, false));
        assertEquals(MetaDataState.STATE_SIX, state(false, false, false, false, true));
    }

    private static NowPlaying track(String time, String duration) {
        NowPlaying track = new NowPlaying();
        track.setTime(time);
        track.setDurationText(duration);
        track.gsonPostProcess();
        return track;
    }

    @Test
    public void aTrackEndsAfterItsDurationOrFiveMinutesWithoutOne() {
        NowPlaying timed = track("2026-12-14T22:00:00Z", "00:03:30");
        assertEquals(210_000L, timed.getEndTimeMs() - timed.getStartTimeMs());
        NowPlaying seconds = track("2026-12-14T22:00:00Z", "95");
        assertEquals(95_000L, seconds.getEndTimeMs() - seconds.getStartTimeMs());
        NowPlaying untimed = track("2026-12-14T22:00:00Z", null);
        assertEquals(300_000L, untimed.getEndTimeMs() - untimed.getStartTimeMs());
    }
}
