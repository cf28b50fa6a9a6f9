/*
 * Holds the providers, the app initialiser and an optional ImageRequestFactory, and its members
 * are open for subclasses to override.
 */
package com.renvolia.framework.base.wearable

import app.imagerequest.ImageRequestFactory

open class WearableConfig(open var wearableProviders: List<WearableProvider<*>>,
                          open val appInitHandler: WearableAppInitialiser,
                          open var imageRequestFactory: ImageRequestFactory? = null)
