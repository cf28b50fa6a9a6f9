package com.ad.core.companion

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting

import lorveno.AdSdk

import raltetor.AdLogger

import com.obleno.common.log.LogType

import java.lang.ref.WeakReference

import kotlin.math.min

import ad.companion.CompanionWebClient
import ad.companion.CompanionWebView
import ad.companion.WebLoadListener

import vallano.CompanionAdController.CompanionAdListener
import vallano.CompanionAdHandler

import display.DisplayUtils

/**
 * A view for displaying companion ads.
 */
class AdCompanionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
), CompanionAdListener {

    /**
     * The interface that you can use to receive callbacks from the Ad companion view.
     */
    @Keep
    interface  Listener {
        /**
         * Called when the Ad companion view is about to load an Ad.
         * @param adCompanionView The Ad companion view that will load an Ad.
         */
        fun willLoadAd(adCompanionView: AdCompanionView)

        /**
         * Called when the Ad companion view has displayed an Ad.
         * @param adCompanionView The Ad companion view displaying the Ad.
         */
        fun didDisplayAd(adCompanionView: AdCompanionView)

        /**
         * Called when the displayed Ad content is cleared.
         * @param adCompanionView The Ad companion view that displayed the Ad.
         */
        fun didEndDisplay(adCompanionView: AdCompanionView)

        /**
         * Called when the Ad companion view failed to display an Ad.
         * @param adCompanionView The Ad companion view requesting an Ad.
         * @param error The error that occurred during the Ad display.
         */
        fun didFailToDisplayAd(adCompanionView: AdCompanionView, error: Error)

        /**
         * Called when a click occurs on an Ad.
         * @param adCompanionView The Ad companion view for which the click occurred.
         * @param uri The Uri opened as a result of the click.
         */
        fun shouldOverrideClickThrough(adCompanionView: AdCompanionView, uri: Uri): Boolean

        /**
         * Called to indicate the user is being taken out of the application.
         * @param adCompanionView The Ad companion view for which the click occurred.
         */
        fun willLeaveApplication(adCompanionView: AdCompanionView)

        /**
         * Called if the webview renderer process in the Ad companion view gets terminated.
         * @param adCompanionView The Ad companion view whose renderer process is gone.
         * @param didCrash Indicates whether the renderer process crashed.
         */
        fun onRenderProcessGone(adCompanionView: AdCompanionView, didCrash: Boolean)
    }

    var listener: Listener? = null

    @VisibleForTesting
    internal var isRegistered = false
    @VisibleForTesting
    internal var ipcInitializationDone = false

    // Display state of the current content
    private var adDisplayed = false
    internal var shown = false
    private var viewTracked = false

    @VisibleForTesting
    internal var optimizeCompanionDisplay = true
    private var isStaticResource = false
    @VisibleForTesting
    internal var clickThroughUrlString: String? = null
    @VisibleForTesting
    internal var contentWidth: Int? = null
    @VisibleForTesting
    internal var contentHeight: Int? = null
    private val matchParentLayoutParams = android.widget.FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    @VisibleForTesting
    internal val companionModel: CompanionAdHandler
    @VisibleForTesting
    internal var frontWebView: CompanionWebView? = null
    @VisibleForTesting
    internal var backWebView: CompanionWebView? = null
    private var visibleWebView: CompanionWebView? = null
    @VisibleForTesting
    internal val webClientListener: WebLoadListener

    val companionId: Int

    init {
        // Ids are handed out from a shared counter starting at 1 and are never reused. The counter
        // is not synchronized, so views are expected to be created on one thread.
        companionId = ++instanceCounter

        companionModel = CompanionAdHandler(companionId)
        companionModel.setListener(this)
        webClientListener = AdCompanionCallbacks(this)

        frontWebView = createWebView(context)
        backWebView = createWebView(context)
        frontWebView?.layoutParams = matchParentLayoutParams
        backWebView?.layoutParams = matchParentLayoutParams

        // In optimized mode hidden webviews are GONE and detached when cleared; otherwise both
        // stay attached and are hidden with alpha 0.
        if (AdSdk.optimizeCompanionDisplay) {
            optimizeCompanionDisplay = true
            backWebView?.visibility = View.GONE
            frontWebView?.visibility = View.GONE

        } else {
            optimizeCompanionDisplay = false
            frontWebView?.alpha = 0f
            backWebView?.alpha = 0f
        }
        frontWebView?.setBackgroundColor(Color.TRANSPARENT)
        backWebView?.setBackgroundColor(Color.TRANSPARENT)
        // Starting with back as visible makes the first load go into the front webview.
        visibleWebView = backWebView
        if(!optimizeCompanionDisplay) {
            frontWebView?.let { addView(it) }
            backWebView?.let { addView(it) }
        }

        // Set default background color to white if not provided.
        if (attrs?.attributeCount?.let { (0 until it).any { i -> attrs.getAttributeName(i).equals("background", ignoreCase = false) } } != true) {
            setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * Register or unregister the companion model depending on the view visibility.
     */
    private fun updateRegistration() {
        if (ipcInitializationDone) {
            // Registration needs the IPC setup finished and a view that is shown, not transparent
            // and non-empty; losing any of these unregisters.
            if (isShown && alpha > 0f && width > 0 && height > 0) {
                companionModel.checkForNewData()
                if (!isRegistered){
                    // Stays false if register() fails, so the next visibility, alpha or size
                    // change retries.
                    isRegistered = companionModel.register()
                }
            } else if (isRegistered) {
                isRegistered = false
                companionModel.unregister()
            }
        }
    }

    /**
     * Unload the ad from the companion view.
     */
    fun clearContent() {
        if (adDisplayed) {
            listener?.didEndDisplay(this)
            adDisplayed = false
            shown = false
        }

        // Optimized mode detaches the webviews here; onUpdate adds them back when the child count
        // is 0.
        if(optimizeCompanionDisplay) {
            removeAllViews()
            frontWebView?.visibility = View.GONE
            backWebView?.visibility = View.GONE
        }else{
            frontWebView?.alpha = 0f
            backWebView?.alpha = 0f
        }
        frontWebView?.layoutParams = matchParentLayoutParams
        backWebView?.layoutParams = matchParentLayoutParams
        contentWidth = null
        contentHeight = null

    }

    /**
     * Reinitialize the companion model.
     */
    fun reconnect() {
        // The model is unregistered before cleanup; registration resumes on
        // onInitializationFinished.
        ipcInitializationDone = false
        if (isRegistered) {
            isRegistered = false
            companionModel.unregister()
        }
        companionModel.cleanup()
        companionModel.initialize()
    }

    /**
     * Free up resources acquired by the companion view.
     */
    fun lifecycleOnDestroy(){
        isRegistered = false
        companionModel.unregister()
        companionModel.cleanup()
    }

    //region CompanionAdListener
    override fun onInitializationFinished(companionId: Int) {
        ipcInitializationDone = true
        updateRegistration()
    }

    override fun onAfrError(error: Error) {
        listener?.didFailToDisplayAd(this, error)
    }

    override fun onCheckVisibility() {
        checkDisplayed()
    }

    override fun onUpdate(companionId: Int, shouldUpdate: Boolean, companionResource: String?, companionResourceType: CompanionResourceType?, companionClickThrough: String?, companionWidth: Int?, companionHeight: Int?) {
        AdLogger.log(LogType.d, "AdCompanionView", "onUpdate: [${this.companionId}] companionResourceType = $companionResourceType")

        // The content is left unchanged when shouldUpdate is false, including the click-through
        // URL.
        if (shouldUpdate) { //Only update when requested
            clickThroughUrlString = companionClickThrough?.trim()
            if(companionResource != null && companionResourceType != null) { //New data, new url/content; display it
                contentWidth = companionWidth
                contentHeight = companionHeight

                //Add Web Views back in if they were removed in clearContent()
                if (optimizeCompanionDisplay && childCount.equals(0)) {
                    frontWebView?.let { addView(it) }
                    backWebView?.let { addView(it) }
                }

                // Sizing must be set before loading so the hidden webview lays out the content at
                // its final size.
                setWebViewLayoutParams(this.width, this.height)

                //Content is received. Load contents in the hidden webview
                isStaticResource = false
                when (companionResourceType) {
                    CompanionResourceType.STATIC -> {
                        isStaticResource = true
                        loadUrl(companionResource)
                    }
                    CompanionResourceType.HTML -> {
                        loadHtmlData(companionResource)
                    }
                    CompanionResourceType.IFRAME -> {
                        loadIFrame(companionResource)
                    }
                    else ->{}
                }
                //The created view is not yet tracked for the new content
                viewTracked = false
            } else { //No data received; clear content
                clearContent()
            }
        }
    }
    //endregion

    //region CompanionView lifecycle
    /**
     * Called when the view is attached to a window. This method is final and cannot be overridden
     * by subclasses.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        companionModel.initialize()
    }

    /**
     * Called when the view is detached from a window. This method is final and cannot be overridden
     * by subclasses.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleOnDestroy()
    }

    /**
     * Called when the visibility of this view or a parent/container changes.  This method is final
     * and cannot be overridden by subclasses.
     */
    final override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateRegistration()
    }

    /**
     * Called when the alpha property is updated.  This method is final and cannot be overridden by
     * subclasses.
     */
    final override fun onSetAlpha(alpha: Int): Boolean {
        val result = super.onSetAlpha(alpha)
        updateRegistration()
        return result
    }

    /**
     * Called when size changes. This method is final and cannot be overridden by subclasses.
     */
    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateRegistration()
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Params are set before super.onLayout so the children are placed with the size of this
        // pass.
        setWebViewLayoutParams(right - left, bottom - top)
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * Called when a touch event is dispatched to a view. This allows AdCompanionView to intercept
     * ACTION_UP event states and handle click through actions.
     */
    final override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // In non-optimized mode with both webviews transparent, touches are swallowed so invisible
        // content cannot be clicked.
        return if (!optimizeCompanionDisplay && frontWebView?.alpha == 0f && backWebView?.alpha == 0f) {
            true
        } else {
            // Returning false lets the webview still receive the gesture; static-resource
            // click-through is handled here because the webview does not open it.
            if (ev != null && (ev.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                // Intercept clicks on static resources and handle them in our application.
                if (isStaticResource && !clickThroughUrlString.isNullOrEmpty()) {
                    handleClickThrough(Uri.parse(clickThroughUrlString))
                }
            }
            false
        }
    }
    //endregion

    /**
     * Check if the view is shown on screen to fire the display callbacks,
     * and makes sure the top webview is visible over the background webview.
     * Note: Only the top webview can be visible at a time, the bottom webview is used to load
     * the next content.
     */
    internal fun checkDisplayed() {
        // Runs at most once per content, and only after the model has set shown; the view must
        // also intersect the physical screen.
        if (!viewTracked && shown && isShown && alpha != 0f && width != 0 && height != 0) {
            val r1 = Rect()
            val visible = getGlobalVisibleRect(r1)
            val displayMetrics = Resources.getSystem().displayMetrics
            val dm = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
            if (visible && Rect.intersects(r1, dm)) {
                listener?.didDisplayAd(this)
                adDisplayed = true
                viewTracked = true
                companionModel.fireCreatedViewTrackingUrls()
            }else{
                return
            }

            // Toggle webviews alpha values if checkDisplay succeeded
            if (visibleWebView == frontWebView) {
                if(optimizeCompanionDisplay) {
                    backWebView?.visibility = View.VISIBLE
                    frontWebView?.visibility = GONE
                }else{
                    frontWebView?.alpha = 0f
                    backWebView?.alpha = 1f
                }
                visibleWebView = backWebView
            } else {
                if(optimizeCompanionDisplay) {
                    frontWebView?.visibility = View.VISIBLE
                    backWebView?.visibility = GONE
                }else{
                    frontWebView?.alpha = 1f
                    backWebView?.alpha = 0f
                }
                visibleWebView = frontWebView
            }
        }
    }

    /**
     * Generate a new webView with given params.
     */
    private fun createWebView(context: Context): CompanionWebView? {
        val webViewClient = CompanionWebClient()
        webViewClient.listener = WeakReference(webClientListener)
        return try {
            // Construction can throw, for example when the WebView provider is missing; the view
            // then works with a null webview and every use is null-safe.
            CompanionWebView(context, webViewClient)

        } catch (ex: Exception) {
            AdLogger.log(LogType.e,
                         "AdCompanionWebView",
                         "exception $ex")
            null
        }
    }

    /**
     * Load Html data on top or bottom webview.
     */
    @VisibleForTesting
    internal fun loadHtmlData(htmlData: String) {
        // New content always goes into the webview that is not visible, so the current ad stays on
        // screen until the swap.
        if (visibleWebView == frontWebView) {
            backWebView?.loadDataWithBaseURL(
                    null,
                    htmlData,
                    "text/html; charset=UTF-8;",
                    null,
                    null
            )
        } else {
            frontWebView?.loadDataWithBaseURL(
                    null,
                    htmlData,
                    "text/html; charset=UTF-8;",
                    null,
                    null
            )
        }
    }

    /**
     * Load Iframe data on top or bottom webview.
     */
    @VisibleForTesting
    internal fun loadIFrame(iFrameData: String) {
        if (visibleWebView == frontWebView) {
            backWebView?.loadDataWithBaseURL(
                    null,
                    iFrameData,
                    "text/html; charset=UTF-8;",
                    null,
                    null
            )
        } else {
            frontWebView?.loadDataWithBaseURL(
                    null,
                    iFrameData,
                    "text/html; charset=UTF-8;",
                    null,
                    null
            )
        }
    }

    /**
     * Load Url on top or bottom webview.
     */
    @VisibleForTesting
    internal fun loadUrl(urlString: String) {
        if (visibleWebView == frontWebView) {
            backWebView?.loadUrl(urlString)
        } else {
            frontWebView?.loadUrl(urlString)
        }
    }

    /**
     * Handle clicks on the webview.
     * Redirect to Uri if clickable.
     */
    internal fun handleClickThrough(uri: Uri) {
        companionModel.fireCompanionClickTrackingUrls()
        // Only an explicit true from the listener stops the default browser launch; a null
        // listener also opens it.
        if (listener?.shouldOverrideClickThrough(this, uri) != true) {
            listener?.willLeaveApplication(this)
            val i = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK is needed because the view's context may not be an Activity.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                context.startActivity(i)
            } catch (ex: ActivityNotFoundException) {
                AdLogger.log(LogType.e,
                             "AdCompanionWebView",
                             "activity not found uri $uri")
            }
        }
    }

    /**
     * Sets layout params for the webviews, specifically to manage sizing to the container view.
     */
    private fun setWebViewLayoutParams(viewWidth: Int, viewHeight: Int) {
        AdLogger.log(LogType.d, "AdCompanionView", "setWebViewLayoutParams: contentWidth = $contentWidth, contentHeight = $contentHeight")

        // Check if we need to modify current webview size on width and height changes.
        // Get current params to check if width or height were already set.
        val currentLayoutParams: android.view.ViewGroup.LayoutParams? = frontWebView?.layoutParams;
        // Without valid positive content size the webviews fill the view.
        var newLayoutParams: android.widget.FrameLayout.LayoutParams = matchParentLayoutParams

        contentWidth?.let{ cWidth ->
            contentHeight?.let{ cHeight ->
                if(cWidth > 0 && cHeight > 0){
                    val contentWidthPx = DisplayUtils.dpToPx(context, cWidth)
                    val contentHeightPx = DisplayUtils.dpToPx(context, cHeight)

                    AdLogger.log(LogType.d, "AdCompanionView", "setWebViewLayoutParams: viewWidth = $viewWidth, viewHeight = $viewHeight")
                    AdLogger.log(LogType.d, "AdCompanionView", "setWebViewLayoutParams: contentWidthPx = $contentWidthPx, contentHeightPx = $contentHeightPx")
                    // Content that fits is shown at natural size and centered. Otherwise it is
                    // scaled by the smaller ratio to keep the aspect: 300x250 dp into 600x400 px
                    // uses min(2.0, 1.6)=1.6, giving 480x400 px. The ratio uses dp sizes against
                    // pixel bounds.
                    if(contentWidthPx <= viewWidth && contentHeightPx <= viewHeight){
                        // No scale, use gravity to center web page
                        newLayoutParams = android.widget.FrameLayout.LayoutParams(contentWidthPx, contentHeightPx, Gravity.CENTER)
                    } else {
                        // Ensure the aspect ratio is respected, fit the content in the smallest view dimension
                        val minViewDimension = min(viewWidth / cWidth.toDouble(), viewHeight / cHeight.toDouble())
                        val scaledContentWidthPx = (cWidth * minViewDimension + 0.5).toInt()
                        val scaledContentHeightPx = (cHeight * minViewDimension + 0.5).toInt()

                        AdLogger.log(LogType.d, "AdCompanionView", "setWebViewLayoutParams: scaledContentWidthPx = $scaledContentWidthPx, scaledContentHeightPx = $scaledContentHeightPx")
                        newLayoutParams = android.widget.FrameLayout.LayoutParams(scaledContentWidthPx, scaledContentHeightPx, Gravity.CENTER)
                    }
                }
            }
        }

        // Return if the width and height aren't changing.
        if(currentLayoutParams != null &&
                newLayoutParams.width == currentLayoutParams.width && newLayoutParams.height == currentLayoutParams.height
        ) {
            return
        }

        // Apply the new layout params
        frontWebView?.layoutParams = newLayoutParams
        backWebView?.layoutParams = newLayoutParams

        // Posting defers requestLayout past the current layout pass, where a direct request could
        // be ignored.
        Handler(Looper.getMainLooper()).postDelayed({
            frontWebView?.requestLayout()
            backWebView?.requestLayout()
        }, 0)
    }

    companion object {
        var instanceCounter = 0
    }
}
