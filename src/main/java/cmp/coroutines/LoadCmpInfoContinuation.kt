// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cmp.coroutines

import com.inmobi.cmp.ChoiceCmp
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of loadCmpInfo so the call can resume where it stopped.
 */
internal class LoadCmpInfoContinuation(
    @JvmField val cmp: ChoiceCmp,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks the call as a resumption.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters loadCmpInfo with this same frame, so it picks up from the stored label rather
        // than starting over.
        return ChoiceCmp.`_access$loadCmpInfo`(cmp, this)
    }
}
