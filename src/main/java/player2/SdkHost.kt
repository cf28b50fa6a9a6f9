/*
 * Keeps process-wide state in one singleton: an analytics handle, a foreground flag, the
 * application context and a user-agent string. setMainContext has to run before getContext or
 * setUserAgentType can work; until then getContext throws and the user-agent setter only logs a
 * critical message. setUserAgentType picks how userAgent is built: the WebView default for a null
 * or unknown type, null for "standard", or the default plus a caller-supplied suffix for
 * "webWithAppInfo".
 */
package player2

import raltetor.AdLogger
import ad.analytics.AdAnalytics as Analytics2
import android.content.Context
import android.webkit.WebSettings
import com.obleno.common.log.LogType

object SdkHost {
    var analytics: Analytics2? = null

    private var inForeground = false
    private var context: Context? = null
    var userAgent: String? = null
        private set

    private fun updateUserAgent(context: Context) {
        try {
            // On any exception the failure is logged and userAgent keeps whatever value it had
            // before.
            userAgent = WebSettings.getDefaultUserAgent(context)
        } catch (e: Exception) {
            AdLogger.log(LogType.e, "WebSettings", "exception $e")
        }
    }

    fun isInForeground(): Boolean {
        return inForeground
    }

    fun setIsInForeground(state: Boolean) {
        inForeground = state
    }

    fun setMainContext(context: Context?) {
        // Only the application context is stored, so the singleton never holds an Activity;
        // passing null clears it.
        this.context = context?.applicationContext
    }

    fun getNullableContext(): Context? {
        return context
    }

    fun getContext(): Context {
        return requireNotNull(context) {
            "Context required! Have you initialized the SDK in this process?"
        }
    }

    fun setUserAgentType(
        userAgentType: String?,
        actualUserAgent: String? = null
    ) {
        when (userAgentType) {
            null -> {
                context?.let { updateUserAgent(it) }
                    ?: run {
                        AdLogger.logCritical(
                            ("Context required when you set user agent! " +
                                    "Have you initialized the SDK ?")
                        )
                    }
            }

            "standard" -> {
                // This branch needs no context, so it never logs.
                userAgent = null
            }

            "webWithAppInfo" -> {
                context?.let { updateUserAgent(it) }
                if (context != null && actualUserAgent != null) {
                    // The suffix is joined with one space, e.g. a default agent "UA" and
                    // actualUserAgent "App/1" give "UA App/1".
                    userAgent += " $actualUserAgent"
                } else {
                    AdLogger.logCritical(
                        ("Context required when you set user agent! "
                                + "Have you initialized the SDK ?")
                    )
                }
            }

            else -> {
                context?.let { updateUserAgent(it) } ?: run {
                    AdLogger.logCritical(
                        ("Context required when you set user agent! "
                                + "Have you initialized the SDK ?")
                    )
                }
            }
        }
    }
}
