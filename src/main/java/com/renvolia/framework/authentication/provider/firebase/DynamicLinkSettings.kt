package com.renvolia.framework.authentication.provider.firebase

/**
 * DynamicLinkSettings
 *
 * Settings used to build email links.
 */
class DynamicLinkSettings(val androidPackageName: String? = null,
                          val iOSBundleId: String? = null,
                          val linkDomain: String? = null,
                          val redirectUrl: String? = null)
