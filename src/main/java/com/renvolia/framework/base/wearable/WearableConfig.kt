package com.renvolia.framework.base.wearable

import app.imagerequest.ImageRequestFactory

/**
 * The imageRequestFactory is optional and stays null unless one is supplied.
 */
open class WearableConfig(var wearableProviders: List<WearableProvider<*>>,
                          val appInitHandler: WearableAppInitialiser,
                          var imageRequestFactory: ImageRequestFactory? = null)
