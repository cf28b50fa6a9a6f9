package app.util

import android.content.Context

import com.renvolia.framework.debug.BuildConfig

/**
 * Helper methods to get BuildConfig values
 */

/**
 * Get a boolean value from the BuildConfig
 */
fun getBuildConfigBooleanValue(context: Context?, fieldName: String): Boolean? = context?.let {
    // A field of another type, or one that is missing everywhere, gives null rather than a cast
    // failure.
    getBuildConfigValue(it, fieldName).let { value ->
        when (value) {
            is Boolean -> value
            else -> null
        }
    }
}

/**
 * Get an int value from the BuildConfig
 */
fun getBuildConfigIntValue(context: Context?, fieldName: String): Int? = context?.let {
    getBuildConfigValue(it, fieldName).let { value ->
        when (value) {
            is Int -> value
            else -> null
        }
    }
}

/**
 * Get a String value from the BuildConfig
 */
fun getBuildConfigStringValue(context: Context?, fieldName: String): String? = context?.let {
    getBuildConfigValue(it, fieldName).let { value ->
        when (value) {
            is String -> value
            else -> null
        }
    }
}

/**
 * Get a value from the BuildConfig of the application's package,
 * falling back to the framework's BuildConfig
 * @param fieldName
 * @return the value or null if not found
 */
fun getBuildConfigValue(context: Context?, fieldName: String): Any? {
    context ?: return null

    try {
        val pn: String = getNormalisedPackage(context)
        // Reads a static field: get(null) needs no instance. Falls back to the framework
        // BuildConfig when the app's class or field is missing.
        return Class.forName("$pn.BuildConfig").getField(fieldName)[null]
    } catch (e: ClassNotFoundException) {
        // The one-argument overload is called here, so the framework lookup runs without a context
        // and cannot recurse back into this function.
        return getBuildConfigValue(fieldName)
    } catch (e: NoSuchFieldException) {
        return getBuildConfigValue(fieldName)
    } catch (e: IllegalAccessException) {
        return getBuildConfigValue(fieldName)
    }
}

/**
 * Get the package name of a context without a ".dev" or ".beta" suffix
 * @return the package name
 */
fun getNormalisedPackage(context: Context): String =
    context.packageName
        .removeSuffix(".dev")
        .let {
            // The ".beta" suffix is only stripped when ".dev" was not, so "x.beta.dev" becomes
            // "x.beta", not "x".
            if (it == context.packageName) it.removeSuffix(".beta")
            else it
        }

/**
 * Get a value from the framework's BuildConfig
 * @return the value or null if not found
 */
fun getBuildConfigValue(fieldName: String): Any? {
    try {
        // Failures are printed and swallowed, so callers only ever see null.
        return BuildConfig::class.java.getField(fieldName)[null]
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
    } catch (e: NoSuchFieldException) {
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
    }

    return null
}

/**
 * Class-style access to the functions above, as callers write BuildConfigHelper.getBuildConfigStringValue(..).
 */
object BuildConfigHelper {
    fun getBuildConfigBooleanValue(context: Context?, fieldName: String): Boolean? = app.util.getBuildConfigBooleanValue(context, fieldName)
    fun getBuildConfigIntValue(context: Context?, fieldName: String): Int? = app.util.getBuildConfigIntValue(context, fieldName)
    fun getBuildConfigStringValue(context: Context?, fieldName: String): String? = app.util.getBuildConfigStringValue(context, fieldName)
    fun getBuildConfigValue(context: Context?, fieldName: String): Any? = app.util.getBuildConfigValue(context, fieldName)
}
