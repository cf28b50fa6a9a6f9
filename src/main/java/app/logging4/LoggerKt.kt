/*
 * Creates an SLF4J logger for the given name through LoggerFactory.
 */
package app.logging4

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal fun KtorSimpleLogger(name: String): Logger {
    return LoggerFactory.getLogger(name)
}
