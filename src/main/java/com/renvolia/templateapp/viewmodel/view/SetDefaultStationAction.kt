/*
 * Callback that stores the captured station id as the user's default station when invoked.
 */
package com.renvolia.templateapp.viewmodel.view

import app.station2.DefaultStationManager as DefaultStationProvider

class SetDefaultStationAction(private val currentStationId: String) : () -> Unit {
    override fun invoke() {
        DefaultStationProvider.setUsersDefaultStation(currentStationId)
    }
}
