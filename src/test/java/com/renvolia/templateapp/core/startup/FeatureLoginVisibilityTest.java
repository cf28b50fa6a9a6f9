package com.renvolia.templateapp.core.startup;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Whether a feature shows for the login state, in an app whose startup names no login. */
@RunWith(RobolectricTestRunner.class)
public class FeatureLoginVisibilityTest {

    @Test
    public void withoutAppLoginAFeatureIsShown() {
        StartupFeedRepo.INSTANCE.cleanUp();
        assertTrue(new Startup.Station.Feature().shouldShowForLoginState(false));
    }
}
