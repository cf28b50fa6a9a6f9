/*
 * Builds a new LocalStore from the given Context each time it is invoked.
 */
package com.obleno.mercury.dependencies

import android.content.Context

import storage.LocalStore

internal class LocalStoreProvider(private val context: Context): () -> LocalStore {
    override fun invoke(): LocalStore {
        return LocalStore(context)
    }
}
