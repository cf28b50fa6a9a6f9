// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cmp.coroutines

import com.inmobi.cmp.ChoiceCmp
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of cmp.b between suspension points.
 */
internal class CmpBContinuation(
    @JvmField val cmp: ChoiceCmp,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks the call as a resumption.
        this.label = this.label or Int.MIN_VALUE
        // Passes this frame back so b resumes from the stored label using the value saved in
        // result.
        return cmp.b(this)
    }
}
