package com.obleno.interactivead.internal.model

/**
 * Params of the navigate action: a geo query, or a latitude/longitude with a label; the navigation
 * app to open it in, and a URI to open when that app is missing.
 */
data class NavigateParams(
    val query: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val label: String? = null,
    val navigationApp: String? = null,
    val fallbackUri: String? = null
)
