package com.renvolia.framework.fragments

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the [CancellableContinuation] with [item] only if it is active.
 * @param item The [T] value to resume with.
 */
fun <T> CancellableContinuation<T?>.resumeIfActive(
    item: T?
) = if (isActive) resume(item) else Unit

/** [resumeIfActive] called with the continuation as its first argument. */
@JvmName("resumeContinuationIfActive")
fun <T> resumeIfActive(continuation: CancellableContinuation<T?>, item: T?) = continuation.resumeIfActive(item)
