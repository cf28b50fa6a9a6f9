package app.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 * Helpers to get info from the application package
 */

/**
 * Get the name of the application
 * @return the application name
 */
fun Context.getAppName(): String = applicationInfo.loadLabel(packageManager).toString()

/**
 * Get the PackageInfo from the PackageManager
 * @return the PackageInfo or null if not found
 */
fun Context.getPackageInfo(): PackageInfo? = try {
    packageManager.getPackageInfo(packageName, 0)
} catch (e: PackageManager.NameNotFoundException) {
    e.printStackTrace()
    // A missing package makes getVersionCode return 0 and getVersionName return "".
    null
}

/**
 * Get the application version code
 * @return the version code
 */
fun Context.getVersionCode(): Long = getPackageInfo()?.let { pi ->
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // longVersionCode holds the version code together with its major part, so it can exceed
        // Int range.
        pi.longVersionCode
    } else {
        @Suppress("DEPRECATION")
        pi.versionCode.toLong()
    }
} ?: 0L

/**
 * Get the application version name
 * @return the version name
 */
fun Context.getVersionName(): String = getPackageInfo()?.versionName ?: ""

/**
 * The same helpers, called with the context as argument.
 */
object PackageInfoHelper {
    fun getAppName(context: Context): String = context.getAppName()

    fun getPackageInfo(context: Context): PackageInfo? = context.getPackageInfo()

    fun getVersionCode(context: Context): Long = context.getVersionCode()

    fun getVersionName(context: Context): String = context.getVersionName()
}
