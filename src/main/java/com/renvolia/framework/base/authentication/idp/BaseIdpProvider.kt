package com.renvolia.framework.base.authentication.idp

import app.auth.presenter.AsyncCompleteListener

/**
 * Base abstract implementation of a IdPProvider.
 * APConfig represents the configuration needed for the provider
 */
abstract class BaseIdpProvider<APConfig : IdpConfig> : IdpProvider {
    /**
     * Each concrete provider fixes APConfig to its own IdpConfig subtype, so config holds only
     * that provider's settings.
     */
    abstract var config: APConfig

    /**
     * Gets the user's email pulled from the identity provider account.
     * Only applicable for APs that display the email in the profile.
     */
    abstract override fun getUserEmailAddress(loginResult: IdpLoginResult,
                                              callback: AsyncCompleteListener<String?>)

    /**
     * Get the identity provider access ID token.
     */
    abstract override fun getAccessIDToken(callback: AsyncCompleteListener<Pair<IdpLoginResult?, Exception?>>)

    /**
     * Perform a login or signup request using the Identity provider.
     * Could be login or sign up as most providers make no differentiation
     */
    abstract override fun loginSignUp(callback: AsyncCompleteListener<Pair<IdpLoginResult?, Exception?>>)

    /**
     * Handles logout of the user if needed by the Identity provider.
     */
    abstract override fun logout()

    /**
     * Return the user id from the relevant idp - e.g. facebook user id
     */
    abstract override fun getUserID(loginResult: IdpLoginResult, callback: AsyncCompleteListener<String?>)

    /**
     * Releases whatever the provider holds; called separately from logout, which only ends the
     * user's session.
     */
    abstract override fun cleanUp()

    /**
     * Separate from providerName in IdpProviderIdentity; nothing shown ties the two together.
     */
    abstract override val name: String

}
