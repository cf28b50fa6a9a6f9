package adrequest

import android.os.Build

/**
 * Returns the version of this SDK and the OS running the SDK.
 */
object SdkVersionInfo {
    /**
     * The API level is appended without a separator, so API level 34 gives "7.11.1:android34".
     */
    val sdkVersion: String
        get() = "7.11.1:android" + Build.VERSION.SDK_INT
}
