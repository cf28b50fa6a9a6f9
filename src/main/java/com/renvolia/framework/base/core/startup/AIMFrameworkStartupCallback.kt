package com.renvolia.framework.base.core.startup

import app.callback.StatusCallback

/**
 * The Framework startup Callbacks
 *
 */
interface AIMFrameworkStartupCallback: StatusCallback<AIMFrameworkStartupCallback.Status> {
    /**
     * The status of the callback
     */
    enum class Status {
        STATUS_NO_NETWORK,
        STATUS_NO_STATIONS,
        STATUS_NO_CONFIG,
        STATUS_OTA_UPDATE_AVAILABLE,
        STATUS_FORCE_UPDATE,
        STATUS_DISABLED,
        /**
         * Reported for a first successful bootstrap, while ALREADY_INITIALISED is reported when
         * bootstrap has already run.
         */
        STATUS_INITIALISED,
        ALREADY_INITIALISED,
        STATUS_TIMEOUT,
        STATUS_UNEXPECTED_ERROR
    }

    /**
     * Callback for when the framework has bootstrapped
     *
     * @param status an enum of type [Status]
     */
    override fun onCompleteWithStatus(status: Status)
}
