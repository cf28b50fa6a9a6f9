/*
 * Gson-serialised message body reporting a station change's outcome.
 */
package com.renvolia.templateapp.wearable.common.model

class ChangeStationCompletePayload(val stationId: String, val success: Boolean)
