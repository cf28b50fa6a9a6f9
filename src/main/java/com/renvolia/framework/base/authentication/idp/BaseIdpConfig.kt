package com.renvolia.framework.base.authentication.idp

/**
 * Base of the Google and Facebook provider configs.
 */
abstract class BaseIdpConfig : IdpConfig
