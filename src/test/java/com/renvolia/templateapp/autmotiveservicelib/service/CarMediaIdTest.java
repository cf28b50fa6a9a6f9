package com.renvolia.templateapp.autmotiveservicelib.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.renvolia.framework.androidauto.MediaIDHelper;

import java.util.Map;

import org.junit.Test;

/** The media ids that the car hands back are taken apart into the category, the station/feature/feed keys and the music type. */
public class CarMediaIdTest {

    @Test
    public void aStationsLiveItemIdYieldsItsCategoryStationAndType() {
        String id = MediaIDHelper.INSTANCE.createTrackMediaID("MEDIA_ID_STATIONS", "{stationId=station2}|LIVE");
        assertEquals("MEDIA_ID_STATIONS", MediaIDHelper.INSTANCE.extractBrowseCategoryFromMediaID(id)[0]);
        assertEquals("station2", StringMapKt.toStringMap(MediaIDHelper.INSTANCE.extractMusicIDFromMediaID(id)).get("stationId"));
        assertEquals("LIVE", MediaIDHelper.INSTANCE.extractMusicTypeFromMediaID(id));
    }

    @Test
    public void aBrowsableIdSplitsAtItsBar() {
        assertArrayEquals(new String[] {"MEDIA_ID_ON_DEMAND", "{featureId=f1, stationId=station1}"},
                MediaIDHelper.INSTANCE.extractBrowseCategoryFromMediaID("MEDIA_ID_ON_DEMAND|{featureId=f1, stationId=station1}"));
        Map<String, String> keys = StringMapKt.toStringMap("{featureId=f1, stationId=station1}");
        assertEquals("f1", keys.get("featureId"));
        assertEquals("station1", keys.get("stationId"));
    }
}
