package com.renvolia.framework.tv.view.activity.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.start.FromStartTest;

import com.renvolia.templateapp.core.TemplateAppCore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** On a TV the app opens web pages in its own web view activity (the privacy policy's link, as the privacy screen does). */
public class AIMTVWebViewActivityTest extends FromStartTest {

    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void onATvThePrivacyPolicyOpensInTheAppsWebView() throws Exception {
        // the device is a TV
        RuntimeEnvironment.setQualifiers("+television");
        shadowOf((UiModeManager) home.getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        String url = TemplateAppCore.INSTANCE.getPrivacyUrl();
        assertEquals("http://127.0.0.1:8765/privacy.html", url);

        Intent intent = new Intent(home, AIMTVWebViewActivity.class).putExtra(AIMTVWebViewActivity.EXTRA_WEB_URL, url);
        AIMTVWebViewActivity tv = Robolectric.buildActivity(AIMTVWebViewActivity.class, intent).setup().get();
        idle(500);
        assertEquals(url, shadowOf(webView(tv.getWindow().getDecorView())).getLastLoadedUrl());
    }
}
