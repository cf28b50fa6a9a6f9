/*
 * A function-typed provider that creates a new HttpClient on each call and is shared through
 * instance.
 */
package com.obleno.mercury.dependencies

import network.HttpClient

internal class NetworkClientProvider: () -> HttpClient {
    override fun invoke(): HttpClient {
        return HttpClient()
    }
    companion object {
        val instance = NetworkClientProvider()
    }
}
