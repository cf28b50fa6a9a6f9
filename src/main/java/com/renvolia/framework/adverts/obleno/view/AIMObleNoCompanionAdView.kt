/*
 * Shows a companion advert that a player metadata event triggers. When a metadata bundle with the
 * companion id and a non-empty ctx arrives, it builds a request URL and loads it into a hidden
 * probe WebView. A JavaScript bridge on the probe reports how many children the page body has. If
 * there are enough, a second, visible WebView is added, LOADED is sent to listeners, and a close
 * timer starts. activeRequestId is shared by probe callbacks and close timers so that work from
 * older requests is ignored. init must run before loadAdvert, because loadAdvert registers with
 * the player set there.
 */
package com.renvolia.framework.adverts.obleno.view

import app.advert.AdvertListener
import app.advert.AdvertView
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.renvolia.framework.R
import com.renvolia.framework.base.advert.AIMAdEvent
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.PlayerController
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.logging3.debug
import app.logging3.error
import app.logging3.warning
import rk.PlayerEventListener

class AIMObleNoCompanionAdView : AdvertView, PlayerEventListener {

    private var serverHost: String? = null
    /**
     * Stays -1 until init, and goes into the URL as zone_alias.
     */
    private var displayZone: Int = -1
    private var player: PlayerController? = null
    /**
     * Holds the timestamp of the current metadata request. Probes and timers compare their
     * captured copy against it to detect that they are stale.
     */
    private var activeRequestId: Long = -1L
    /**
     * Copy-on-write, so the notify loops iterate a snapshot even if a listener adds or removes
     * itself during the callback.
     */
    private val advertListeners: MutableList<AdvertListener> = CopyOnWriteArrayList(ArrayList())

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun addAdvertListener(listener: AdvertListener) {
        // Duplicates are skipped, so each listener gets one event per notification.
        if (advertListeners.contains(listener)) return
        advertListeners.add(listener)
    }

    override fun clearDown() {
        advertListeners.clear()
        // Only unregisters from the player; any ad views already added stay in place.
        player?.removePlayerEventListener(this)
    }

    /**
     * Without a player here, loadAdvert registers nothing and no ad is ever requested.
     */
    fun init(serverHost: String, displayZone: Int, player: PlayerController) {
        debug(this, "init serverUrl: $serverHost, displayZone: $displayZone")
        this.serverHost = serverHost
        this.displayZone = displayZone
        this.player = player
    }

    override fun loadAdvert() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaches the layout to this view; the first accepted metadata event removes it again
        // with removeAllViews.
        inflater.inflate(R.layout.ad_companion_view, this)
        player?.addPlayerEventListener(this)
    }

    override fun playerEventReceived(evt: AIMPlayerEvent) {
        when (evt.event) {
            AIMPlayerEvent.PlayerEvent.METADATA -> {
                val data = evt.data
                // Any other metadata_id, or missing data, is ignored.
                when (data?.getString("metadata_id")) {
                    "ad_companion_metadata_id" -> {
                        val metadata = evt.data?.getBundle("metadata")
                        debug(this, "received new ad companion metadata : $metadata")
                        val ctx = metadata?.getString("ctx")
                        if (metadata != null && !ctx.isNullOrEmpty()) {
                            // Stamping a new id here makes every pending probe and close timer
                            // stale, and removeAllViews drops the previous ad and the inflated
                            // layout.
                            activeRequestId = System.currentTimeMillis()
                            removeAllViews()
                            val cbNum = System.currentTimeMillis()
                            // The cb value makes each URL unique. For example, zone 5 and ctx abc
                            // give ...afr?zone_alias=5&context=abc&cb=<millis>.
                            val url = "https://$serverHost/afr?zone_alias=$displayZone&context=$ctx&cb=$cbNum"
                            debug(this, "Ad companion request url : $url")
                            loadAd(url, metadata, true)
                        } else {
                            warning(this, "AdsSwizz context is empty, advert request will not be attempted")
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * test true is the probe pass, whose WebView is never added to this view; test false is the
     * display pass, which shows the ad and requests the same URL again.
     */
    private fun loadAd(url: String, metadata: Bundle, test: Boolean) {
        val webView = WebView(context)
        webView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        if (test) {
            // Captured when the probe is created, so the callback can tell whether a newer event
            // replaced this request.
            val requestId = activeRequestId
            webView.addJavascriptInterface(object {
                @JavascriptInterface
                fun onPageFinished(childCount: Int) {
                    debug(this@AIMObleNoCompanionAdView, "onPageFinished child count : $childCount")
                    // A body with 0 or 1 children counts as empty, and no listener event is sent
                    // in that case.
                    if (childCount > 1) {
                        debug(this@AIMObleNoCompanionAdView, "ad is populated call onBannerLoaded()")
                        // Add final request into view, unless a newer metadata event has
                        // replaced this request meanwhile
                        post {
                            if (requestId == activeRequestId) loadAd(url, metadata, false)
                        }
                    } else {
                        debug(this@AIMObleNoCompanionAdView, "ad is empty do not display")
                    }
                }
            }, "Android")
        }
        webView.webViewClient = CompanionWebViewClient(test, this, url)
        webView.setBackgroundColor(0x00000000)

        // Required for transparent webview
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Required for transparent webview
        webView.setBackgroundResource(android.R.color.transparent)

        if (!test) {
            // LOADED is sent as soon as the view is added, before the display page has finished
            // loading.
            addView(webView)
            notifyLoaded()
            // Duration is in milliseconds. A missing value or one like "abc" gives 10000, while
            // "15000" gives 15000.
            val duration = try {
                metadata.getString("duration")?.toLong() ?: 10000L
            } catch (ignore: NumberFormatException) {
                10000L
            }
            // The timer is bound to the request id as it is now, so a later event makes it a
            // no-op.
            startCloseTimer(activeRequestId, duration)
        }
        webView.loadUrl(url)
    }

    override fun removeAdvertListener(listener: AdvertListener) {
        advertListeners.remove(listener)
    }

    private fun notifyClosed() {
        debug(this, "onBannerCleared")
        advertListeners.forEach { it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.CLOSED)) }
    }

    private fun notifyFailed() {
        debug(this, "onBannerError")
        advertListeners.forEach { it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.FAILED)) }
    }

    private fun notifyLoaded() {
        debug(this, "onBannerLoaded")
        advertListeners.forEach { it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.LOADED)) }
    }

    private fun startCloseTimer(id: Long, duration: Long) {
        // Each call creates a new scope that is not tied to this view's lifecycle; the cancel
        // below ends it after the single tick.
        CoroutineScope(Dispatchers.Main).launch {
            tickerFlow(duration).onEach {
                // If a newer request has stamped activeRequestId, this timer neither clears the
                // views nor sends CLOSED.
                if (id == activeRequestId) {
                    removeAllViews()
                    notifyClosed()
                }
                cancel()
            }.launchIn(this)
        }
    }

    /**
     * Emits exactly once, after the delay.
     */
    private fun tickerFlow(durationMs: Long): Flow<Unit> = flow {
        delay(durationMs)
        emit(Unit)
    }

    private class CompanionWebViewClient constructor(private val test: Boolean, private val adView: AIMObleNoCompanionAdView, private val initialUrl: String) : WebViewClient() {

        /**
         * On the probe pass, the page reports its body child count to the bridge. On the display
         * pass, a script caps every element's max width at 100%.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Run javascript code
            if (test) {
                // The Android object name must match the name passed to addJavascriptInterface in
                // loadAd.
                view.loadUrl("javascript:Android.onPageFinished(document.getElementsByTagName('body')[0].children.length);")
            } else {
                var css = "" +
                        "var el = document.querySelectorAll('*');\n" +
                        "for(var i=0; i<el.length; i++){\n" +
                        "  el[i].style.maxWidth='100%';\n" +
                        "}"
                css = "(function(){ $css})()"
                view.loadUrl("javascript:$css")
            }
        }

        /**
         * This runs for both passes, so a probe error also sends FAILED to listeners.
         */
        override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            error(this, "errorCode: $errorCode, description: $description, failingUrl: $failingUrl")
            adView.notifyFailed()
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            // Check url to see if we should over ride it or not
            return if (url == initialUrl) {
                false
            } else {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    adView.context.startActivity(intent)
                } catch (e: Exception) {
                    // For example, when no activity can handle the intent, the failure is only
                    // logged, and the method still returns true so the WebView does not navigate.
                    warning(adView, e)
                }
                true
            }
        }

    }

    companion object

}
