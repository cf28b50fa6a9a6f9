package com.renvolia.framework.adverts.aim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.renvolia.framework.adverts.aim.view.AIMBannerAdView;
import com.renvolia.framework.adverts.view.AIMAdView;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.core.TemplateAppCore;
import com.renvolia.templateapp.model.startup.StartupPageFlowState;
import com.renvolia.templateapp.view.view.ContentBeltRecyclerView;

import advert.view.BannerAdView;
import app.start.AppStartRun;
import app.start.FromStartTest;

import org.junit.Test;

/**
 * The AIM ad server's adverts that the startup JSON names for Radio Uno (source "aimadserver"): the feed of the
 * config's templateAdvertsUrl (stand-in's ads/adverts.json) gives a splash and a banner, each an image; and the home
 * feature's MPU from Google Ad Manager.
 */
public class AdvertsFromStartTest extends FromStartTest {

    @Test
    public void theSplashAdvertShowedOnTheWayHome() {
        // the start passed the splash page, which loaded the advert's image (the provider records each load)
        assertTrue(StartupPageFlowState.INSTANCE.getSplashAdConsumed());
        String record = home.getSharedPreferences("aim_advert_settings", Context.MODE_PRIVATE).getString("aim_ad_id_1", null);
        assertNotNull("the splash advert was not shown", record);
        assertTrue(record, record.contains("\"id\":\"1\""));
    }

    @Test
    public void theHomeScreenShowsTheBannerOfTheAdServer() throws Exception {
        idle(2000);
        AIMBannerAdView banner = AppStartRun.find(home.getWindow().getDecorView(), AIMBannerAdView.class);
        assertNotNull("no AIM banner on the home screen", banner);
        AIMAdView slot = (AIMAdView) banner.getParent();
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertNotNull(AppStartRun.find(banner, AIMImageView.class).getDrawable());
        assertTrue(TemplateAppCore.INSTANCE.isBannerAdDisplayed());
    }

    @Test
    public void theHomeBeltsMpuAsksGoogleAdManagerAndCollapsesWithoutFill() throws Exception {
        // the home feature's MPU (source "dfp") stands as a belt of its own between the content belts
        View root = home.getWindow().getDecorView();
        BannerAdView mpu = null;
        for (int i = 0; i < 30 && mpu == null; i++) {
            idle(300);
            mpu = AppStartRun.find(root, BannerAdView.class);
            // the belts arrive with their feeds; then the user scrolls down to the advert
            if (mpu == null && i >= 5) AppStartRun.find(root, ContentBeltRecyclerView.class).scrollBy(0, 100);
        }
        assertNotNull("no MPU belt on the home screen", mpu);
        assertEquals("/1234/radio/home_mpu", ((AdManagerAdView) mpu.getChildAt(0)).getAdUnitId());
        // Google serves no ad here: the advert's slot collapses
        assertEquals(View.GONE, ((View) mpu.getParent()).getVisibility());
    }
}
