package com.ad.core

import android.os.Looper
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import lorveno.AdSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Without Play Services the listener id comes from the Amazon settings when they hold one, and
 * otherwise is a random id kept for the process; the cache holds what the callback was given.
 */
@RunWith(RobolectricTestRunner::class)
class AdvertisementSettingsTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = AdSdk.cleanup()

    private fun lookUp(): AdvertisementSettings.Advertising {
        var result: AdvertisementSettings.Advertising? = null
        AdvertisementSettings.getAdvertisingSettingsWithIfaType { id, limited, type ->
            result = AdvertisementSettings.Advertising(id, limited, type)
        }
        val end = System.currentTimeMillis() + 20000
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result!!
    }

    @Test
    fun takesTheAmazonIdElseARandomOneForTheProcess() {
        AdSdk.initialize(app)
        val random = lookUp()
        assertEquals(AdvertisementSettings.IfaType.RANDOM, random.ifaType)
        assertEquals(random.id, lookUp().id)

        Settings.Secure.putInt(app.contentResolver, "limit_ad_tracking", 1)
        Settings.Secure.putString(app.contentResolver, "advertising_id", "amazon-id")
        val amazon = lookUp()
        assertEquals(AdvertisementSettings.Advertising("amazon-id", true, AdvertisementSettings.IfaType.AMAZON_DEVICE), amazon)
        assertEquals(amazon, AdvertisementSettings.cachedAdvertising)
        assertTrue(random.id.isNotEmpty())
    }
}
