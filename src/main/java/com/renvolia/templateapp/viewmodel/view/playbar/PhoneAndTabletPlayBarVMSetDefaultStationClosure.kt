/*
 * Holds a station id and, when called, sets it as the user's default station through
 * DefaultStationManager.
 */
package com.renvolia.templateapp.viewmodel.view.playbar

import app.station2.DefaultStationManager as DefaultStationProvider

internal class PhoneAndTabletPlayBarVMSetDefaultStationClosure constructor(private val currentStationId: String) :
    () -> Unit {

    override fun invoke() {
        DefaultStationProvider.setUsersDefaultStation(currentStationId)
    }

}
