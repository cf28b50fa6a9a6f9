package ad.companion

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView

/**
 * Web view that shows a companion ad's HTML or iframe resource, with scripts on and the given
 * companion web client.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class CompanionWebView(context: Context, client: CompanionWebClient) : WebView(context) {
    init {
        settings.javaScriptEnabled = true
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        webViewClient = client
    }
}
