package com.renvolia.framework.base.wearable

/**
 * Base of a wearable provider's settings.
 */
open class WearableProviderConfig
