package com.renvolia.framework.core.appdisabled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.config.ConfigStore;
import app.disabled.AppDisabledDialog;

import java.io.StringReader;
import java.lang.ref.WeakReference;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

@RunWith(RobolectricTestRunner.class)
public class AppDisabledCheckerTest {

    private static AppDisabledChecker check(String config) throws Exception {
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader("<config>" + config + "</config>"))).getDocumentElement().getChildNodes();
        ConfigStore store = new ConfigStore();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i) instanceof Element) store.getValues().put(nodes.item(i).getNodeName(), (Element) nodes.item(i));
        }
        return new AppDisabledChecker(store, new WeakReference<>(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void appSwitchedOffInConfig() throws Exception {
        assertEquals(DisabledReason.Scope.ALL_DEVICES, check("<app disabled=\"TRUE\"/>").getReason().getScope());
    }

    @Test
    public void apiBelowMinimumDisables() throws Exception {
        assertEquals(DisabledReason.Scope.API_VERSION,
                check("<app disabled=\"false\" minAndroidAPI=\"" + (Build.VERSION.SDK_INT + 1) + "\"/>").getReason().getScope());
    }

    @Test
    public void blacklistedModelWinsOverVersionChecks() throws Exception {
        assertEquals(DisabledReason.Scope.DEVICE_MODEL, check("<app minAndroidAPI=\"999\"/><device_blacklist><device>"
                + Build.MODEL + "</device></device_blacklist>").getReason().getScope());
    }

    @Test
    public void unreadableMinimumIsIgnored() throws Exception {
        assertFalse(check("<app disabled=\"no\" minAndroidAPI=\"x\" minAppVersionCode=\"y\"/><device_blacklist><device>other</device></device_blacklist>").isAppDisabled());
    }

    @Test
    public void anEmptyBlacklistEntryMatchesNoDevice() throws Exception {
        assertFalse(check("<app/><device_blacklist><device/></device_blacklist>").isAppDisabled());
    }

    @Test
    public void disabledDialogStillShowsItsReasonAfterRotation() {
        // a screen below, so that the rebuilt one is not taken for the app's last one closing
        Robolectric.buildActivity(FragmentActivity.class).create();
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        new AppDisabledDialog("Closed for maintenance").show(screen.get().getSupportFragmentManager(), "AppDisabledDialog");
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Closed for maintenance", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
