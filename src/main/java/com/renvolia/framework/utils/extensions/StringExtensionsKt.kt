/*
 * Helpers that turn strings into colors, hashes, URL-encoded text, Basic auth headers and dialer
 * intents, with the Java-facing top-level functions doing the work behind the String extensions.
 * Color parsing goes through a shared cache that stores only colors that parsed successfully.
 * Hashes come back as lowercase hex, two characters per byte, so SHA-1 gives 40 characters,
 * SHA-256 gives 64 and MD5 gives 32.
 */
@file:JvmName("StringExtensionsKt")

package com.renvolia.framework.utils.extensions

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.webkit.URLUtil
import androidx.core.text.HtmlCompat
import app.lifecycle.AppLifecycleManager
import app.graphics.DrawableUtils
import email.EmailBuilder
import java.net.URLEncoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

/**
 * String Extensions Kt
 *
 * Extensions for String
 *
 */

fun String.safeStringCompare(other: String?): Boolean {
    // The receiver is never null here, so this is true only when other is non-null and equal.
    return areStringsEqual(this, other)
}

fun String.toColor() = stringToColor(this)
@JvmName("toColorOf") fun toColor(color: String): Int = stringToColor(color)
fun String.toColorDrawable(): Drawable = DrawableUtils.getColorDrawableFromColor(this)
fun String.dial(appLifecycleManager: AppLifecycleManager): Boolean = callFromDialer(appLifecycleManager, this)
fun String.isValidEmail(): Boolean = EmailValidator().validate(this)
fun String.isValidUrl(): Boolean = isStringValidUrl(this)
fun String.encodeUTF8(): String = encode(StandardCharsets.UTF_8)
/**
 * A negative length makes substring throw; "abcdef" with 3 gives "abc", and with 10 gives the
 * whole string.
 */
fun String.trimToLength(length: Int): String = substring(0, Math.min(this.length, length))
fun String.stripHtml(): String = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

@Suppress("unused")
fun String.encode(charset: Charset): String {
    with(URLEncoder.encode(this, charset.name())) {
        // If the encoder ever yields null, the unencoded receiver is returned instead.
        return if (this != null) this else this@encode
    }
}

@Suppress("unused")
fun String.toBasic(charset: Charset): String = basic(this, charset)

@Suppress("unused")
fun String.sha1(): String = hashString(this, "SHA-1")

@Suppress("unused")
fun String.sha256(): String = hashString(this, "SHA-256")

@Suppress("unused")
fun String.md5(): String = hashString(this, "MD5")

@JvmName("md5Of") fun md5(string: String): String = string.md5()

@Suppress("unused")
fun Array<String>.emailChooser(): EmailBuilder = EmailBuilder(this)

/**
 * toByteArray() with no argument encodes as UTF-8 before digesting.
 */
private fun hashString(string: String, type: String): String = bytes2Hex(MessageDigest.getInstance(type).digest(string.toByteArray()))

fun bytes2Hex(bts: ByteArray): String {
    var s = ""
    bts.forEach {
        // Masking with 0xFF makes signed bytes positive, so byte -1 becomes 255 and prints as "ff"
        // rather than a long negative hex value.
        val hex = Integer.toHexString(it.toInt() and 0xFF)
        // Pads single-digit values, so byte 10 gives "0a" and every byte takes exactly two
        // characters.
        if (hex.length == 1) s += "0"
        s += hex
    }
    return s
}

/**
 * Two nulls count as equal, and exactly one null gives false.
 */
fun areStringsEqual(one: String?, two: String?): Boolean = (one == null && two == null) || (one != null && two != null && one == two)

fun isStringValidUrl(s: String): Boolean = URLUtil.isValidUrl(s)

/**
 * NO_WRAP keeps the Base64 text on one line, so "user:pass" yields a single "Basic ..." header
 * value with no trailing newline.
 */
fun basic(value: String, charset: Charset): String = "Basic " + Base64.encodeToString(value.toByteArray(charset), Base64.NO_WRAP)

/**
 * Failed parses are never stored, so an invalid string is parsed again on every call.
 */
private val colorCache: HashMap<String, Int> = HashMap()

fun stringToColor(color: String): Int {
    var colorInt: Int? = colorCache[color]
    if (colorInt == null) {
        try {
            colorInt = Color.parseColor(color)
            colorCache[color] = colorInt
        } catch (e: IllegalArgumentException) {
            // Unknown names or malformed hex fall back to black without being cached.
            colorInt = Color.BLACK
        } catch (e: StringIndexOutOfBoundsException) {
            colorInt = Color.BLACK
        }

    }
    return colorInt ?: Color.BLACK
}

/**
 * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself.
 */
fun callFromDialer(lifecycleManager: AppLifecycleManager, number: String): Boolean {
    try {
        Intent(Intent.ACTION_DIAL).run {
            data = Uri.parse("tel:" + number)
            lifecycleManager.currentActivity?.let {
                it.startActivity(this)
                // Returns from callFromDialer, so true means an activity existed and startActivity
                // did not throw; no current activity or a thrown exception such as no dialer app
                // gives false.
                return true
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}
