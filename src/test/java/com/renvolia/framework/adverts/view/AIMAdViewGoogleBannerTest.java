package com.renvolia.framework.adverts.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.renvolia.framework.adverts.google.admanager.AdProviderGoogleAdManager;
import com.renvolia.framework.base.advert.AIMAdEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import advert.view.BannerAdView;
import advert2.AdvertController;
import advert2.AdvertListener;
import app.advert.AdvertConfig;
import app.resource.Disposable;

/**
 * A Google Ad Manager banner from a screen's AIMAdView: the provider builds a BannerAdView around an AdManagerAdView,
 * the load goes to the Google Mobile Ads stand-in, which serves no ad, and the view stays hidden after FAILED.
 */
@RunWith(RobolectricTestRunner.class)
public class AIMAdViewGoogleBannerTest {

    @Test
    public void bannerWithoutFillStaysHiddenAndReportsFailed() {
        Application context = RuntimeEnvironment.getApplication();
        HashMap<String, Object> metadata = new HashMap<>();
        metadata.put("ad_unit_id", "/1234/radio/home_mpu");
        AdvertConfig config = new AdvertConfig(
                AdProviderGoogleAdManager.INSTANCE,
                AdProviderGoogleAdManager.GoogleAdvertType.BANNER,
                Collections.singletonList(AdProviderGoogleAdManager.AdManagerAdvertSize.MEDIUM_RECTANGLE),
                metadata,
                null);

        List<AIMAdEvent.AdvertEventType> events = new ArrayList<>();
        AIMAdView view = new AIMAdView(context);
        view.setListener(new AdvertListener() {
            @Override public void acquire(Disposable disposable) {}

            @Override public void onAdvertEvent(AIMAdEvent event) { events.add(event.getEvent()); }

            @Override public void setController(AdvertController controller) {
                if (controller != null) controller.loadAdvert();
            }
        });
        view.setConfig(config);

        assertEquals(1, view.getChildCount());
        assertTrue(view.getChildAt(0) instanceof BannerAdView);
        AdManagerAdView adView = (AdManagerAdView) ((BannerAdView) view.getChildAt(0)).getChildAt(0);
        assertEquals("/1234/radio/home_mpu", adView.getAdUnitId());
        assertEquals(300, adView.getAdSizes()[0].getWidth());
        assertEquals(Collections.singletonList(AIMAdEvent.AdvertEventType.FAILED), events);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void configWithoutSizesGivesNoBannerAndFails() {
        Application context = RuntimeEnvironment.getApplication();
        AdvertConfig config = new AdvertConfig(
                AdProviderGoogleAdManager.INSTANCE,
                AdProviderGoogleAdManager.GoogleAdvertType.BANNER,
                Collections.emptyList(),
                new HashMap<>(),
                null);
        AIMAdView view = new AIMAdView(context);
        view.setConfig(config);
        assertEquals(0, view.getChildCount());
        assertEquals(View.GONE, view.getVisibility());
    }
}
