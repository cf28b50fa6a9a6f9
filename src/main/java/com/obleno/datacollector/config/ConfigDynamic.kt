package com.obleno.datacollector.config

/**
 * Motion sensor collection: a window of collectDuration seconds every cycleInterval seconds, each sensor at its
 * frequency in Hz (0 leaves it off).
 */
data class ConfigDynamic(
    val enabled: Boolean,
    val cycleInterval: Double,
    val collectDuration: Double,
    val accelerometer: Sensor,
    val gyroscope: Sensor
) {
    data class Sensor(val frequency: Int)
}
