package com.ad.core.companion

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Companion-ad display rules: new content goes into the hidden webview, a skipped update keeps the click-through. */
@RunWith(RobolectricTestRunner::class)
class AdCompanionViewTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun newContentLoadsIntoTheHiddenWebViewAndANonUpdateKeepsIt() {
        val view = AdCompanionView(app)
        view.onUpdate(view.companionId, true, "https://ads.example/c.png", CompanionResourceType.STATIC, " https://ads.example/go ", 300, 250)
        assertEquals("https://ads.example/c.png", shadowOf(view.frontWebView).lastLoadedUrl)
        assertNull(shadowOf(view.backWebView).lastLoadedUrl)
        assertEquals("https://ads.example/go", view.clickThroughUrlString)

        view.onUpdate(view.companionId, false, null, null, null, null, null)
        assertEquals("https://ads.example/go", view.clickThroughUrlString)
    }

    @Test
    fun aClickThroughOpensTheBrowserUnlessTheListenerTakesIt() {
        val view = AdCompanionView(app)
        view.handleClickThrough(Uri.parse("https://ads.example/go"))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://ads.example/go", opened.dataString)

        view.listener = object : AdCompanionView.Listener {
            override fun willLoadAd(adCompanionView: AdCompanionView) {}
            override fun didDisplayAd(adCompanionView: AdCompanionView) {}
            override fun didEndDisplay(adCompanionView: AdCompanionView) {}
            override fun didFailToDisplayAd(adCompanionView: AdCompanionView, error: Error) {}
            override fun shouldOverrideClickThrough(adCompanionView: AdCompanionView, uri: Uri) = true
            override fun willLeaveApplication(adCompanionView: AdCompanionView) {}
            override fun onRenderProcessGone(adCompanionView: AdCompanionView, didCrash: Boolean) {}
        }
        view.handleClickThrough(Uri.parse("https://ads.example/go"))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
