package com.renvolia.framework.base.authentication.idp

/**
 * Settings an identity provider (BaseIdpProvider) is configured with.
 */
interface IdpConfig
