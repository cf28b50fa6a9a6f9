package com.obleno.datacollector.payload

import app.datacollector.sensing.ProfileUploader

/**
 * Coroutine body that performs a single
 * [ProfileUploader.makeProfileCallSuspendable] call.
 */
internal class ProfileCallRunner(private val client: ProfileUploader) {
    /**
     * Suspends until the profile call returns; no result is exposed.
     */
    suspend fun run() {
        client.makeProfileCallSuspendable()
    }
}
