package com.obleno.datacollector.internal.model

/**
 * The dynamic (motion sensor) upload's JSON body: who sent it, when the window started, and the
 * window's accelerometer and gyroscope samples.
 */
data class DynamicModel(
    val advertisingId: String,
    val limitAdTracking: Boolean,
    val timestamp: Long,
    val accList: List<SensorDataModel>,
    val gyroList: List<SensorDataModel>
)
