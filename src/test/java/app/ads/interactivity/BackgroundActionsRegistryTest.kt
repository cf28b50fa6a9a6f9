package app.ads.interactivity

import com.obleno.interactivead.config.ConfigInteractiveAd
import org.junit.Assert.assertEquals
import org.junit.Test

/** The interactive-ad module's config: the microphone's longest opening is held within 5..30 seconds. */
class BackgroundActionsRegistryTest {

    @Test
    fun maxMicOpenIsClampedAndOtherInputGivesTheDefaults() {
        assertEquals(5.0, BackgroundActionsRegistry.validatedConfiguration(ConfigInteractiveAd(maxMicOpen = 2.0)).maxMicOpen, 0.0)
        assertEquals(30.0, BackgroundActionsRegistry.validatedConfiguration(ConfigInteractiveAd(maxMicOpen = 45.0)).maxMicOpen, 0.0)
        assertEquals(12.0, BackgroundActionsRegistry.validatedConfiguration(ConfigInteractiveAd(maxMicOpen = 12.0)).maxMicOpen, 0.0)
        assertEquals(ConfigInteractiveAd(), BackgroundActionsRegistry.validatedConfiguration("not a config"))
    }
}
