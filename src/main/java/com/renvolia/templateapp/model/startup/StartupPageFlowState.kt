/*
 * Holds one Boolean per startup step, which StartupFlow tests and sets as it moves through the
 * sequence; every flag starts false.
 */
package com.renvolia.templateapp.model.startup

object StartupPageFlowState {
    var splashAdConsumed: Boolean = false
    var homeHasAlreadyLaunched: Boolean = false
    var loginProcessStarted: Boolean = false
    var areasHandled: Boolean = false
    var categoriesHandled: Boolean = false
    var cmpHandled: Boolean = false
    var defaultStationSelectionHandled: Boolean = false
    var notificationPermissionHandled: Boolean = false

    /**
     * Writes seven of the eight flags; notificationPermissionHandled is left as it is by both
     * clear and markComplete.
     */
    private fun setAll(value: Boolean) {
        this.apply {
            splashAdConsumed = value
            loginProcessStarted = value
            areasHandled = value
            categoriesHandled = value
            defaultStationSelectionHandled = value
            cmpHandled = value
            homeHasAlreadyLaunched = value
        }
    }

    fun clear() {
        setAll(false)
    }

    /**
     * Sets those seven flags to true, so proceedToNextPage skips the steps they guard and treats
     * home as already launched.
     */
    fun markComplete() {
        setAll(true)
    }

    /**
     * Lists all eight flags, including the one setAll leaves alone; StartupFlow logs this string
     * on every pass.
     */
    override fun toString(): String {
        return "StartupPageFlowState(splashAdConsumed=$splashAdConsumed, " +
                "homeHasAlreadyLaunched=$homeHasAlreadyLaunched, " +
                "loginProcessStarted=$loginProcessStarted, areasHandled=$areasHandled, " +
                "categoriesHandled=$categoriesHandled, cmpHandled=$cmpHandled, " +
                "defaultStationSelectionHandled=$defaultStationSelectionHandled, " +
                "notificationPermissionHandled=$notificationPermissionHandled)"
    }
}
