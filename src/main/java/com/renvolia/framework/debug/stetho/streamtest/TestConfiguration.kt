package com.renvolia.framework.debug.stetho.streamtest

import rk.PlaybackService

/**
 * Stream test configuration
 *
 * @property testName the test name
 * @property services the list of [PlaybackService] to test
 * @property minServicePlaybackDurationMs the minimum duration in ms a stream should be played for in order to succeed
 * @property shareReport share or not the test report
 */
data class TestConfiguration(val testName: String,
                             val services: List<PlaybackService>,
                             val minServicePlaybackDurationMs: Long = 15000L,
                             val shareReport: Boolean = true) {}
