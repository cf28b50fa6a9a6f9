package com.obleno.core.d

import adtree.AdTreeNode
import com.ad.core.adFetcher.model.Ad
import com.obleno.common.SDKError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class AdLoadResultDispatcherTest {
    private var result: List<Any?>? = null
    private val callback: (List<Ad>?, Map<*, *>?, Error?, Pair<*, *>?) -> Unit =
        { ads, companions, error, pair -> result = listOf(ads, companions, error, pair) }

    @Test
    fun noAdsReportsTheFirstSlotErrorElseNoAds() {
        val request = AdTreeNode().apply { pair = "vast" to null }
        val first = SDKError.buildSdkError(SDKError.SDKErrorCode.WRAPPER_LIMIT)
        val slots = arrayListOf(AdTreeNode(), AdTreeNode().apply { error = first },
            AdTreeNode().apply { error = SDKError.buildSdkError(SDKError.SDKErrorCode.BAD_URL) })
        AdLoadResultDispatcher(emptyList(), emptyMap<Any, Any>(), callback, request, slots).dispatch()
        assertNull(result!![0])
        assertSame(first, result!![2])
        assertEquals(request.pair, result!![3])

        AdLoadResultDispatcher(emptyList(), emptyMap<Any, Any>(), callback, request, arrayListOf(AdTreeNode())).dispatch()
        assertEquals(SDKError.SDKErrorCode.NO_ADS, (result!![2] as SDKError).sdkErrorCode)
    }

    @Test
    fun companionsAloneCountAsSuccess() {
        val companions = mapOf(0 to listOf("c"))
        AdLoadResultDispatcher(emptyList(), companions, callback, AdTreeNode(),
            arrayListOf(AdTreeNode().apply { error = SDKError.buildSdkError(SDKError.SDKErrorCode.BAD_URL) })).dispatch()
        assertEquals(companions, result!![1])
        assertNull(result!![2])
    }
}
