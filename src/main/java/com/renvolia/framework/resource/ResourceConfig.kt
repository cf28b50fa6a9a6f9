/*
 * Subclass of the library ResourceConfig with one shared default instance.
 */
package com.renvolia.framework.resource

/**
 * The resource configuration
 */
class ResourceConfig : app.resource2.ResourceConfig() {
    companion object {
        val defaultConfig = ResourceConfig()
    }
}
