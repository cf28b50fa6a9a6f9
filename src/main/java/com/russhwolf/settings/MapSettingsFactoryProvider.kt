package com.russhwolf.settings

/**
 * Backing-map supplier for [MapSettings.Factory]: every call returns a new,
 * empty mutable map.
 */
internal object MapSettingsFactoryProvider : () -> MutableMap<String, Any> {
    /**
     * LinkedHashMap keeps keys in insertion order.
     */
    override fun invoke(): MutableMap<String, Any> = LinkedHashMap()
}
