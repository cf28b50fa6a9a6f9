package com.obleno.interactivead.internal.model

/**
 * Params of the permission action: the names of the permissions to ask for ("contacts", "location"...).
 */
data class PermissionParams(val list: List<String>? = null)
