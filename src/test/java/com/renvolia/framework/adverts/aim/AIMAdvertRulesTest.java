package com.renvolia.framework.adverts.aim;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.google.gson.GsonBuilder;
import com.renvolia.framework.adverts.aim.view.AIMBannerAdView;
import com.renvolia.framework.base.advert.AIMAdEvent;
import com.renvolia.framework.gson.PostProcessingEnabler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.Advert;

/** The rules by which the AIM provider lets an advert of its feed show (a banner, or a pre-roll before playback): its date window, its daily limit and its minimum gap. */
@RunWith(RobolectricTestRunner.class)
public class AIMAdvertRulesTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final List<AIMAdEvent.AdvertEventType> events = new ArrayList<>();

    @Before
    public void initProvider() {
        AdProviderAIM.INSTANCE.init(context);
    }

    private AIMBannerAdView banner(String advertJson) {
        Advert advert = new GsonBuilder().registerTypeAdapterFactory(new PostProcessingEnabler()).create().fromJson(advertJson, Advert.class);
        AIMBannerAdView view = new AIMBannerAdView(context);
        view.init(advert, null);
        view.addAdvertListener(event -> events.add(event.getEvent()));
        view.loadAdvert();
        return view;
    }

    @Test
    public void anAdvertPastItsEndDateIsNotShown() {
        AIMBannerAdView view = banner("{\"id\":\"7\",\"startDate\":\"2020-01-01T00:00:00+0000\",\"endDate\":\"2021-01-01T00:00:00+0000\","
                + "\"minimumAdGap\":0,\"imageUrl\":\"http://127.0.0.1:8765/ads/banner.png\"}");
        assertEquals(List.of(AIMAdEvent.AdvertEventType.FAILED), events);
        assertEquals(0, view.getChildCount());
    }

    @Test
    public void anAdvertShownAsOftenAsItsDailyLimitIsNotShownAgain() {
        context.getSharedPreferences("aim_advert_settings", Context.MODE_PRIVATE).edit()
                .putString("aim_ad_id_8", "{\"id\":\"8\",\"lastLoaded\":1,\"previousLoadTimes\":[" + System.currentTimeMillis() + "]}").commit();
        AIMBannerAdView view = banner("{\"id\":\"8\",\"startDate\":\"2020-01-01T00:00:00+0000\",\"endDate\":\"2099-01-01T00:00:00+0000\","
                + "\"minimumAdGap\":0,\"dailyThrottle\":1,\"imageUrl\":\"http://127.0.0.1:8765/ads/banner.png\"}");
        assertEquals(List.of(AIMAdEvent.AdvertEventType.FAILED), events);
        assertEquals(0, view.getChildCount());
    }

    @Test
    public void anAdvertShownWithinItsMinimumGapIsNotShownAgain() {
        long tenSecondsAgo = System.currentTimeMillis() - 10_000;
        context.getSharedPreferences("aim_advert_settings", Context.MODE_PRIVATE).edit()
                .putString("aim_ad_id_9", "{\"id\":\"9\",\"lastLoaded\":" + tenSecondsAgo + ",\"previousLoadTimes\":[" + tenSecondsAgo + "]}").commit();
        AIMBannerAdView view = banner("{\"id\":\"9\",\"startDate\":\"2020-01-01T00:00:00+0000\",\"endDate\":\"2099-01-01T00:00:00+0000\","
                + "\"minimumAdGap\":60,\"imageUrl\":\"http://127.0.0.1:8765/ads/banner.png\"}");
        assertEquals(List.of(AIMAdEvent.AdvertEventType.FAILED), events);
        assertEquals(0, view.getChildCount());
    }
}
