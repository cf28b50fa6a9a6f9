package com.obleno.datacollector.payload

import app.datacollector.sensing.SelfDeclaredUploader

/**
 * Coroutine body that performs a single
 * [SelfDeclaredUploader.makeSelfDeclaredCallSuspendable] call.
 */
internal class SelfDeclaredCallRunner(
    private val client: SelfDeclaredUploader,
    private val key: String,
    private val value: String?,
    private val useCache: Boolean
) {
    /**
     * Forwards key, value and cache flag unchanged to the uploader.
     */
    suspend fun run() {
        client.makeSelfDeclaredCallSuspendable(key, value, useCache)
    }
}
