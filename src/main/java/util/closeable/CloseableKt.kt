/*
 * Closes a possibly null resource. When another failure is already in progress, a close failure is
 * added to that cause as suppressed.
 */
package util.closeable

fun AutoCloseable?.closeFinally(cause: Throwable?) = when {
        this == null -> {}
        cause == null -> close()
        else ->
            try {
                close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
    }
