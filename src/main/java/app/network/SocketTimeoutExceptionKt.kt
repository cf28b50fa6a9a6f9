/*
 * Builds a SocketTimeoutException with a message, then attaches the optional cause through
 * initCause.
 */
package app.network

import java.net.SocketTimeoutException

fun SocketTimeoutException(message: String, cause: Throwable? = null): SocketTimeoutException = SocketTimeoutException(message).apply { initCause(cause) }
