package com.renvolia.framework.adverts.aim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.renvolia.framework.adverts.aim.view.AIMBannerAdView;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.core.TemplateAppCore;
import com.renvolia.templateapp.model.startup.StartupPageFlowState;
import com.renvolia.templateapp.view.adapter.home.contentbelt.ContentBeltAdapter;
import com.renvolia.templateapp.view.view.ContentBeltRecyclerView;

import advert.view.BannerAdView;
import app.start.AppStartRun;
import app.start.FromStartTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The AIM ad server's adverts that the startup JSON names for Radio Uno (source "aimadserver"): the feed of the
 * config's templateAdvertsUrl (stand-in's ads/adverts.json) gives a splash and a banner, each an image; and the home
 * feature's MPU from Google Ad Manager.
 * The phone is a tall one (800 dp), so that the home screen's belts have room below its app bar and banner.
 */
@Config(qualifiers = "w360dp-h800dp")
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
    public void theHomeScreenShowsTheBannerOfTheAdServerForItsDisplayTime() throws Exception {
        idle(3000);
        AIMBannerAdView banner = AppStartRun.find(home.getWindow().getDecorView(), AIMBannerAdView.class);
        assertNotNull("no AIM banner on the home screen", banner);
        // its image arrived and showed: the home screen counts the banner as shown, the provider records the load
        assertNotNull(AppStartRun.find(banner, AIMImageView.class).getDrawable());
        assertTrue(TemplateAppCore.INSTANCE.isBannerAdDisplayed());
        assertNotNull(home.getSharedPreferences("aim_advert_settings", Context.MODE_PRIVATE).getString("aim_ad_id_2", null));
        // after its display time (2 s in the feed) the banner closes and its slot collapses
        assertEquals(View.GONE, ((View) banner.getParent()).getVisibility());
    }

    @Test
    public void theHomeBeltsMpuAsksGoogleAdManagerAndCollapsesWithoutFill() throws Exception {
        // the home feature's MPU (source "dfp") stands as a belt of its own between the content belts
        View root = home.getWindow().getDecorView();
        BannerAdView mpu = null;
        for (int i = 0; i < 30 && mpu == null; i++) {
            idle(300);
            mpu = AppStartRun.find(root, BannerAdView.class);
            // the belts arrive with their feeds; then the user scrolls the list to the advert's belt
            ContentBeltRecyclerView belts = AppStartRun.find(root, ContentBeltRecyclerView.class);
            for (int at = 0; mpu == null && belts.getAdapter() != null && at < belts.getAdapter().getItemCount(); at++) {
                if (belts.getAdapter().getItemViewType(at) == ContentBeltAdapter.ViewType.CONTENT_ADVERT_BELT.ordinal()) belts.scrollToPosition(at);
            }
        }
        assertNotNull("no MPU belt on the home screen", mpu);
        assertEquals("/1234/radio/home_mpu", ((AdManagerAdView) mpu.getChildAt(0)).getAdUnitId());
        // Google serves no ad here: the advert's slot collapses
        assertEquals(View.GONE, ((View) mpu.getParent()).getVisibility());
    }
}
