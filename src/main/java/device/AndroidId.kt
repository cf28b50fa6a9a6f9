package device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * The device's Android ID (Settings.Secure.ANDROID_ID).
 */
@SuppressLint("HardwareIds")
fun Context.getAndroidID(): String? = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
