package com.renvolia.framework.adverts.aim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.renvolia.framework.adverts.aim.view.AIMBannerAdView;
import com.renvolia.framework.adverts.view.AIMAdView;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.templateapp.core.TemplateAppCore;
import com.renvolia.templateapp.model.startup.StartupPageFlowState;

import app.start.AppStartRun;
import app.start.FromStartTest;

import org.junit.Test;

/**
 * The AIM ad server's adverts that the startup JSON names for Radio Uno (source "aimadserver"): the feed of the
 * config's templateAdvertsUrl (stand-in's ads/adverts.json) gives a splash and a banner, each an image.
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
}
