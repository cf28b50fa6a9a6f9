/*
 * Function object that wraps the stored ProviderSource in a new SourceAdapter on each call.
 */
package com.obleno.core.network

import connectivity.SourceAdapter
import provider.ProviderSource

class ProviderFactory (
    private val source: ProviderSource
) : () -> SourceAdapter {
    override fun invoke(): SourceAdapter {
        return SourceAdapter(source)
    }
}
