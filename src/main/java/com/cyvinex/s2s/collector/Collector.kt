package com.cyvinex.s2s.collector

/**
 * Source of the live stream position: the time with the stream offset applied, in milliseconds.
 */
interface Collector {
    fun getTimeWithOffset(): Long
}
