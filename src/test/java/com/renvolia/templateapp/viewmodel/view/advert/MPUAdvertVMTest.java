package com.renvolia.templateapp.viewmodel.view.advert;

import static org.junit.Assert.assertEquals;

import com.renvolia.framework.adverts.google.admanager.AdProviderGoogleAdManager;
import com.renvolia.templateapp.core.startup.Startup;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A list's MPU tells Google which of the list's adverts it is: #LIST_AD_INDEX# in its custom parameters. */
@RunWith(RobolectricTestRunner.class)
public class MPUAdvertVMTest {

    @Test
    public void theListAdvertIndexCountsPlacementIntervalsAndIsOneWithoutAnInterval() {
        assertEquals("2", listAdIndexSent("3", 7));
        assertEquals("1", listAdIndexSent(null, 7));
    }

    private static String listAdIndexSent(String placementInterval, int position) {
        Startup.Advert.CustomParam param = new Startup.Advert.CustomParam();
        param.setKey("pos");
        param.setValue("#LIST_AD_INDEX#");
        Startup.Advert advert = new Startup.Advert();
        advert.setSource(Startup.AdvertSource.DFP);
        advert.setPlacementInterval(placementInterval);
        advert.setCustomParameters(List.of(param));
        MPUAdvertVM vm = new MPUAdvertVM();
        vm.init(advert, position);
        List<?> params = (List<?>) vm.getAdvertConfig().getMetadata().get("ad_params");
        return ((AdProviderGoogleAdManager.AdManagerCustomParam) params.get(0)).getValue();
    }
}
