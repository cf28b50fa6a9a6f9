/*
 * Exposes the SLF4J logger's debug and trace level checks as Kotlin properties.
 */
package app.logging4

import org.slf4j.Logger

internal val Logger.isDebugEnabled: Boolean
    get() = this.isDebugEnabled

internal val Logger.isTraceEnabled: Boolean
    get() = this.isTraceEnabled
