package suppression

import platform.PlatformImplementations

/**
 * Suppression strategy supported by [SdkVersion.SDK_INT].
 */
open class SuppressionStrategy : PlatformImplementations() {
    /**
     * Check if the [SdkVersion.SDK_INT] is greater or equal to [version] or it is unknown.
     */
    private fun isAtLeastSdk(version: Int): Boolean {
        val sdk = SdkVersion.SDK_INT
        return sdk == null || sdk >= version
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed exists on Android only from API 19. When SDK_INT is null (plain
        // JVM or unreadable), the native call is used too. The parent implementation covers older
        // Android.
        if (isAtLeastSdk(19)) {
            cause.addSuppressed(exception)
            return
        }

        super.addSuppressed(cause, exception)
    }

    override fun getSuppressed(exception: Throwable): List<Throwable> {
        if (isAtLeastSdk(19)) {
            val result = exception.suppressed
            return result.asList()
        }

        return super.getSuppressed(exception)
    }

    /**
     * Holder of [SDK_INT] that tries to access it via reflection.
     */
    private object SdkVersion {
        /**
         * Current sdk version via [Build.VERSION.SDK_INT] or null if it fails to access or is not positive.
         */
        val SDK_INT: Int? = try {
            (Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int)?.takeIf { it > 0 }
        } catch (e: Throwable) {
            // Any failure, such as a missing android.os.Build class on a plain JVM, leaves the
            // version unknown (null) instead of throwing.
            null
        }
    }
}
