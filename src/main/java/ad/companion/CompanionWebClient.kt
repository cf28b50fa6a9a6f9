package ad.companion

import android.graphics.Bitmap
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.lang.ref.WeakReference

/**
 * Web client of a companion web view: tells its listener when the content starts, finishes or fails
 * to load, when the user follows a link of the creative (a click-through, which the web view does
 * not open itself) and when the render process is gone.
 */
class CompanionWebClient : WebViewClient() {

    var listener: WeakReference<WebLoadListener>? = null

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Only a navigation the user started is a click-through; the creative's own loads go on.
        if (!request.hasGesture()) return false
        listener?.get()?.onClick(request.url)
        return true
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        listener?.get()?.onContentStartedLoading()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        listener?.get()?.onContentLoaded()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) listener?.get()?.onContentFailedToLoad(error.errorCode, error.description?.toString())
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        listener?.get()?.onRenderProcessGone(detail.didCrash())
        return true
    }
}
