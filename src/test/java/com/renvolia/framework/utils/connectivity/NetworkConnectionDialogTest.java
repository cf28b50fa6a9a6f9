package com.renvolia.framework.utils.connectivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.renvolia.framework.base.util.connectivity.NetworkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The dialog that the start shows while the device has no connection. */
@RunWith(RobolectricTestRunner.class)
public class NetworkConnectionDialogTest {

    @Test
    public void connectionBackAfterRotationStillResumesTheStart() {
        boolean[] resumed = {false};
        // the device has no connection
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // a screen below, so that the rebuilt one is not taken for the app's last one closing
        Robolectric.buildActivity(FragmentActivity.class).create();
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        new NetworkConnectionDialog(() -> resumed[0] = true).show(screen.get().getSupportFragmentManager(), "ConnectivityDialog");
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(resumed[0]);
        ((NetworkConnectionDialog) screen.get().getSupportFragmentManager().findFragmentByTag("ConnectivityDialog"))
                .onConnected(NetworkType.WIFI);
        assertTrue(resumed[0]);
    }
}
