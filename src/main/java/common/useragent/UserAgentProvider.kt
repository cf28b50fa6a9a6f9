/*
 * Builds client and device user-agent strings from the player, host app and device, and looks up
 * macro tokens by text.
 */
package common.useragent

import android.os.Build

import com.obleno.common.AdPlayer
import com.obleno.common.Utils
import com.obleno.core.macros.MacroToken

import lorveno.AdSdk
import player2.SdkHost

class UserAgentProvider {
  /**
   * Case-insensitive; returns the first matching token, or null.
   */
  fun fromString(string: String): MacroToken? {
    for (value in MacroToken.values()) {
      if (value.token.compareTo(string, ignoreCase = true) == 0) {
        return value
      }
    }
    return null
  }

  /**
   * Format is name/version package/versionName; missing app values become "unknown", and a null
   * player returns just "unknown".
   */
  fun getClientUA(player: AdPlayer?): String {
    player ?: return "unknown"
    return StringBuilder().apply {
      append(player.name)
      append("/")
      append(player.version)
      append(" ")
      append(AdSdk.applicationContext?.packageName ?: "unknown")
      append("/")
      append(AdSdk.applicationContext?.run { Utils.getPackageVersionName(this) } ?: "unknown")
    }.toString()
  }

  fun getDeviceUA(): String {

    // SdkHost.userAgent overrides everything; without a context, build manufacturer, model and
    // Android release replace the WebView default.
    SdkHost.userAgent?.let {
      return it
    }

    return StringBuilder().apply {
      AdSdk.applicationContext?.let {
        append(android.webkit.WebSettings.getDefaultUserAgent(it))
      } ?: kotlin.run {
        append("${Build.MANUFACTURER} ${Build.MODEL}")
        append("/")
        append(Build.VERSION.RELEASE)
      }
    }.toString()
  }
}
