package com.renvolia.framework.base.authentication.idp

import app.auth.presenter.AsyncCompleteListener

/**
 * Identity Provider.
 * Provides a common interface for all external providers we support.
 * These handle their own logic for getting tokens etc.
 */
interface IdpProvider {
    /**
     * Results arrive through the callback as a pair, where either the login result or the
     * exception may be null.
     */
    fun getAccessIDToken(callback: AsyncCompleteListener<Pair<IdpLoginResult?, Exception?>>)
    fun getUserEmailAddress(loginResult: IdpLoginResult, callback: AsyncCompleteListener<String?>)
    fun loginSignUp(callback: AsyncCompleteListener<Pair<IdpLoginResult?, Exception?>>)
    fun logout()
    fun getUserID(loginResult: IdpLoginResult, callback: AsyncCompleteListener<String?>)
    fun cleanUp()
    /**
     * A provider-level name, distinct from IdpProviderIdentity.providerName.
     */
    val name: String
}
