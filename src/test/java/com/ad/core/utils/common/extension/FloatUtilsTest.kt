package com.ad.core.utils.common.extension

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** isEqualTo takes float rounding as equal, a real difference as unequal, and null as unequal. */
class FloatUtilsTest {
    @Test
    fun comparesWithRoundingAndRefusesNull() {
        assertTrue((1.1f + 2.2f).isEqualTo(3.3f))
        assertFalse(1.0f.isEqualTo(1.001f))
        assertFalse(0f.isEqualTo(null))
    }
}
