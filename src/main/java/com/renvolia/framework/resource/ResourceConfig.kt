package com.renvolia.framework.resource

/**
 * The resource configuration
 */
class ResourceConfig : resources.ResourceConfig() {
    companion object {
        /**
         * Shared instance used as the manager's starting config.
         */
        val defaultConfig = ResourceConfig()
    }
}
