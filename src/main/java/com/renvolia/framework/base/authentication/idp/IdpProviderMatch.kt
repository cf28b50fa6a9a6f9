package com.renvolia.framework.base.authentication.idp

/**
 * Match identity
 * Returns true if the provider name match
 * @param providerName to be tested
 */
infix fun IdpProviderIdentity.matches(providerName: String?) = this.providerName == providerName
