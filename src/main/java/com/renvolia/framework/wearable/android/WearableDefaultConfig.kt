/*
 * Holds one shared default wearable provider configuration, created once by the companion object.
 */
package com.renvolia.framework.wearable.android

import com.renvolia.framework.base.wearable.WearableProviderConfig

class WearableDefaultConfig : WearableProviderConfig() {

    companion object {
        private val defaultInstance = WearableDefaultConfig()
        val defaultConfig = defaultInstance
    }

}
