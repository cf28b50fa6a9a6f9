package com.renvolia.framework.base.authentication

/**
 * Set as the error of an authentication response when the user canceled the operation.
 */
class AuthenticationOperationCanceled : Exception()
