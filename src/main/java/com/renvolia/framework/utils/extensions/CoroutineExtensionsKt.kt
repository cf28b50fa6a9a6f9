package com.renvolia.framework.utils.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Runs [block] on the IO dispatcher in [parentScope] (a new scope when none is given) and returns its result as a [Deferred].
 */
fun <T> ioTaskAsync(parentScope: CoroutineScope? = null, block: suspend CoroutineScope.() -> T): Deferred<T> =
    (parentScope ?: CoroutineScope(Dispatchers.IO)).async(Dispatchers.IO, block = block)

/**
 * Launches [block] on the IO dispatcher in [parentScope] (a new scope when none is given).
 */
fun ioJob(parentScope: CoroutineScope? = null, block: suspend CoroutineScope.() -> Unit): Job =
    (parentScope ?: CoroutineScope(Dispatchers.IO)).launch(Dispatchers.IO, block = block)
