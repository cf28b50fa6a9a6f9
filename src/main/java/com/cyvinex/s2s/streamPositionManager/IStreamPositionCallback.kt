package com.cyvinex.s2s.streamPositionManager

/**
 * Gives the stream position reported to the agent.
 */
fun interface IStreamPositionCallback {
    fun onCallback(): Long
}
