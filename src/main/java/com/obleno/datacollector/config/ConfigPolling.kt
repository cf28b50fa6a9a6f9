package com.obleno.datacollector.config

/**
 * Polling settings: whether it runs, and its intervals in seconds between ad breaks and during one.
 */
data class ConfigPolling(val enabled: Boolean, val uploadInterval: Double, val adBreakInterval: Double)
