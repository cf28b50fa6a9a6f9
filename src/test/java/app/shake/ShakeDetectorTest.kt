package app.shake

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The shake rule: samples spanning at least the minimum window, three quarters of them accelerating. */
class ShakeDetectorTest {

    private val step = 50_000_000L // 50 ms in nanoseconds

    private fun detector(vararg accelerating: Boolean) =
        ShakeDetector(DetectorConfigBuilder().build()).apply {
            accelerating.forEachIndexed { i, positive -> add(i * step, positive) }
        }

    @Test
    fun acceleratingSamplesOverTheMinimumWindowAreAShake() {
        assertTrue(detector(true, true, true, true, true, true, true).isShaking)
    }

    @Test
    fun tooFewAcceleratingSamplesAreNoShake() {
        assertFalse(detector(false, true, false, true, false, true, false).isShaking)
    }

    @Test
    fun aBurstShorterThanTheMinimumWindowIsNoShake() {
        assertFalse(detector(true, true, true, true).isShaking)
    }

    @Test
    fun clearForgetsTheSamples() {
        val d = detector(true, true, true, true, true, true, true)
        d.clear()
        d.add(0, true)
        assertFalse(d.isShaking)
    }
}
