package app.fire

import com.ad.core.utils.phone.FetchResult
import com.obleno.common.SDKError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A tracking request is retried only when it failed for want of a connection, waiting twice as long each time. */
@RunWith(RobolectricTestRunner::class)
class ClickTrackingFirerTest {

    private fun failure(code: SDKError.SDKErrorCode): FetchResult<Pair<String, Map<String, List<String>>>, Error> =
        FetchResult.Failure(SDKError.buildSdkError(code))

    @Test
    fun retriesOnlyConnectionFailuresWithDoublingDelays() {
        assertTrue(ClickTrackingFirer.failedWithNoInternet(failure(SDKError.SDKErrorCode.UNKNOWN_HOST)))
        assertTrue(ClickTrackingFirer.failedWithNoInternet(failure(SDKError.SDKErrorCode.REQUEST_TIMEOUT)))
        assertFalse(ClickTrackingFirer.failedWithNoInternet(failure(SDKError.SDKErrorCode.BAD_URL)))
        assertFalse(ClickTrackingFirer.failedWithNoInternet(FetchResult.Success<Pair<String, Map<String, List<String>>>, Error>("" to emptyMap())))
        assertEquals(listOf(1000L, 2000L, 8000L), listOf(0, 1, 3).map { ClickTrackingFirer.exponentialBackoffTimeDelay(it) })
    }
}
