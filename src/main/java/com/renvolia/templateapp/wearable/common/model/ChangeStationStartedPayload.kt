/*
 * Gson-serialised message body announcing that a station change began.
 */
package com.renvolia.templateapp.wearable.common.model

class ChangeStationStartedPayload(val stationId: String)
