package com.cyvinex.s2s.s2sagent

/**
 * Gives the current stream position in milliseconds.
 */
fun interface StreamPositionCallback {
    fun onCallback(): Int
}
