package app.logging4

import app.logging4.Logger

/**
 * Check these flags before building costly debug or trace messages.
 */
internal val Logger.isDebugEnabled: Boolean
    get() = this.isDebugEnabled

internal val Logger.isTraceEnabled: Boolean
    get() = this.isTraceEnabled
