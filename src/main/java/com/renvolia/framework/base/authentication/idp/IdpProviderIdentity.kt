package com.renvolia.framework.base.authentication.idp

/**
 * Unified interface for an identity provider
 */
interface IdpProviderIdentity {
    /**
     * The string that matches() and byProviderName compare against.
     */
    val providerName: String
}
