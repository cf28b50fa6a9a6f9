package com.obleno.cylalix.plugin

import lorveno.AdSdk

/**
 * The SDK's OMID partner: its name and the version of the app hosting the SDK, as named in the
 * partner string "Obleno/<version>".
 */
object OmidPartner {
    const val NAME = "Obleno"

    @get:JvmName("hostAppVersionValue")
    val hostAppVersion: String
        get() = AdSdk.applicationVersion

    fun getHostAppVersion(): String = hostAppVersion
}
