package com.renvolia.framework.base.authentication.idp

/**
 * A class for storing a login result and any other data that can then be used to obtain
 * user data like email address etc after a user has authenticated against the IdP.
 */
class IdpLoginResult(val token: String?, val signInAttempted: Boolean, val providerSpecificResponse: Any?)
