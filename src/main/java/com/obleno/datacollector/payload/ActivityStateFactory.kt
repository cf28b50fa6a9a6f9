package com.obleno.datacollector.payload

import app.activity.ActivityTransitionManager
import sensing.IdpHandler

class ActivityStateFactory(private val manager: IdpHandler) : () -> Any? {
    /**
     * A new manager per call, capped by the configured maximum activity count.
     */
    override fun invoke(): Any? = ActivityTransitionManager(manager.config.maxNumberOfActivities)
}
