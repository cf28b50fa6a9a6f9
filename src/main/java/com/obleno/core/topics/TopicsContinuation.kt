/*
 * Hand-built continuation for the suspending getCurrentTopicsValues: on resume it stores the raw
 * result, sets the resumed flag and calls that method again with itself; the file-level
 * suppression allows use of the internal Result.value and ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obleno.core.topics

import topics.CurrentTopicsProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TopicsContinuation(val topicsManager: CurrentTopicsProvider, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // sign bit flags the continuation as resumed
        label = label or Int.MIN_VALUE
        return topicsManager.getCurrentTopicsValues(this)
    }
}
