package com.cyvinex.s2s.s2sExtension

/**
 * The last event an agent was sent: playing or stopped.
 */
enum class SensicEvent { play, stop }
