package com.obleno.common

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.webkit.MimeTypeMap
import com.obleno.common.exceptions.Not2xxHTTPStatusCodeException
import player2.ApiResponse
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.URL
import java.util.Random

/** Helpers of the ad SDK: clocks, HTTP calls, package and device facts. */
object Utils {

    enum class HttpMethodEnum {
        GET,
        POST
    }

    var enablCylalixTesting: Boolean = false
    var enableCylalixCertification: Boolean = false

    @get:JvmName("uptimeMillisValue")
    val uptimeMillis: Long
        get() = SystemClock.uptimeMillis()

    fun getUptimeMillis(): Long = SystemClock.uptimeMillis()

    @get:JvmName("currentTimeMillisValue")
    val currentTimeMillis: Long
        get() = System.currentTimeMillis()

    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()

    @get:JvmName("androidSdkVersionValue")
    val androidSdkVersion: Int
        get() = Build.VERSION.SDK_INT

    fun getAndroidSdkVersion(): Int = Build.VERSION.SDK_INT

    fun random8Digits(): Int = 10000000 + Random().nextInt(90000000)

    /** Copies a serializable object through serialization; null when it cannot be copied. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Serializable> deepCopy(source: T?): T? {
        if (source == null) return null
        return try {
            val bytes = ByteArrayOutputStream()
            ObjectOutputStream(bytes).use { it.writeObject(source) }
            ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() as T }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Blocking HTTP call. Returns the body and the response headers; throws
     * [Not2xxHTTPStatusCodeException] when the status is not 2xx.
     */
    fun synchronousApiCall(
        urlString: String,
        httpMethod: HttpMethodEnum,
        headers: Map<String, String>?,
        body: ByteArray?,
        timeout: Int?
    ): Pair<String, Map<String, List<String>>>? {
        val connection = URL(urlString).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = httpMethod.name
            timeout?.let {
                connection.connectTimeout = it
                connection.readTimeout = it
            }
            headers?.forEach { (key, value) -> connection.setRequestProperty(key, value) }
            if (body != null && httpMethod == HttpMethodEnum.POST) {
                connection.doOutput = true
                connection.outputStream.use { it.write(body) }
            }
            val status = connection.responseCode
            if (status !in 200..299) throw Not2xxHTTPStatusCodeException(status)
            val text = connection.inputStream.bufferedReader().use { it.readText() }
            val responseHeaders = connection.headerFields.filterKeys { it != null }
            return Pair(text, responseHeaders)
        } finally {
            connection.disconnect()
        }
    }

    fun apiCall(
        urlString: String,
        httpMethod: HttpMethodEnum,
        headers: Map<String, String>?,
        body: ByteArray?,
        timeout: Int?
    ): ApiResponse? =
        synchronousApiCall(urlString, httpMethod, headers, body, timeout)?.let {
            ApiResponse(urlString, it.first, it.second)
        }

    fun getDefaultUserAgent(): String = System.getProperty("http.agent") ?: ""

    fun getMimeType(context: Context?, uri: Uri): String? =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context?.contentResolver?.getType(uri)
        } else {
            MimeTypeMap.getFileExtensionFromUrl(uri.toString())?.let {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase())
            }
        }

    fun getPackageName(context: Context): String = context.packageName

    fun getPackageVersionName(context: Context): String? =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    fun getPackageVersionCode(context: Context): Long? =
        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    /** True when the app has a service of its own running in the foreground. */
    @Suppress("DEPRECATION")
    fun hasAForegroundService(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        return manager.getRunningServices(Int.MAX_VALUE).any {
            it.foreground && it.service.packageName == context.packageName
        }
    }

    /** Whether the app declares a foreground service of type microphone; null before Android Q. */
    fun hasAForegroundServiceOfTypeMicrophone(context: Context): Boolean? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return null
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SERVICES)
            info.services?.any {
                it.foregroundServiceType and ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE != 0
            } ?: false
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun isLocalResource(uri: Uri): Boolean =
        uri.scheme == ContentResolver.SCHEME_FILE ||
            uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE

    /** Tap-tap detection needs an accelerometer. */
    fun isTapTapCapable(context: Context): Boolean =
        (context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager)
            ?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null

    fun printStackTraceInString(throwable: Throwable): String {
        val writer = StringWriter()
        throwable.printStackTrace(PrintWriter(writer))
        return writer.toString()
    }
}
