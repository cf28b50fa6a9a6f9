package com.renvolia.framework.core

import appupdate.UpdateChecker
import coreapi.CoreManagerConfig
import app.core.ExitHandler
import app.feed3.FeedConfig
import app.lifecycle.AppLifecycleManager
import app.log.Logger2
import app.lifecycle2.ActivityLifecycleTracker

/**
 * Simple configuration for the [Core] manager
 */
class CoreConfig(
    val logger: Logger2,
    val configFeedConfig: FeedConfig,
    val appCloseBehaviour: ExitHandler = DefaultAppCloseBehaviour(),
    val requiresInternetConnection: Boolean = false,
    val lifecycleManager: AppLifecycleManager = ActivityLifecycleTracker,
    vararg val appUpdater: UpdateChecker
) : CoreManagerConfig
