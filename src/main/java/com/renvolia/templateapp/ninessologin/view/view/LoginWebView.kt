/*
 * Runs a web sign-in inside a frame that holds a web view and a progress bar. On construction it
 * inflates its layout, registers as the web view's callback and asks NineSSOLogin for a generated
 * pair of strings. A host passes a LoginWebCallback to setCallback and gets back a LoginControls
 * whose startLoginProcess either refreshes an existing user's token or clears cookies and loads
 * the login URL. A finished page with path /callback and a code parameter starts a single code
 * exchange. Each stage is reported to the callback as a LoginWebViewState.
 */
package com.renvolia.templateapp.ninessologin.view.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.webkit.CookieManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.renvolia.framework.mvvvm.view.AIMWebView
import com.renvolia.templateapp.ninessologin.NineSSOLogin
import com.renvolia.templateapp.ninessologin.R
import app.logging3.d
import app.logging3.e
import app.logging3.i
import app.logging3.w
import app.login5.LoginControls
import app.login5.LoginWebCallback
import app.resource.Disposable
import app.binding.adapters.WebViewCallback
import app.binding.adapters.WebViewControls

class LoginWebView : FrameLayout, WebViewCallback {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Set when an exchange begins, so later finishes of the same callback page don't start a
     * second exchange; only showLogin resets it.
     */
    private var codeExchangeStarted: Boolean = false
    /**
     * Given by the web view through onAttached; every URL load goes through it, so loads made
     * before attachment or after cleanDown are dropped.
     */
    private var controls: WebViewControls? = null
    private var callback: LoginWebCallback? = null
    private var codeVerifier: String? = null
    /**
     * Both are assigned only in initView from one generated pair, so every login attempt by this
     * view reuses the same values.
     */
    private var codeChallenge: String? = null

    // UI
    private var progressBar: ProgressBar? = null
    private var webView: AIMWebView? = null

    private val loginListener = object : LoginControls {
        override fun startLoginProcess() {
            startLogin()
        }
    }

    /**
     * Runs when the host disposes what setCallback acquired; afterwards no state changes are
     * reported and controls must be attached again before URLs load.
     */
    private fun cleanDown() {
        d(this, "cleanDown")
        callback = null
        controls?.clearDown()
        controls = null
    }

    private fun initView() {
        d(this, "init")

        // inflate the layout
        inflate(context, R.layout.login_web_view, this)

        // get UI
        progressBar = findViewById(R.id.prgWebView)
        webView = findViewById(R.id.webView)
        webView?.setCallback(this)
        val pair = NineSSOLogin.generateCodeChallengeAndVerifier()
        codeChallenge = pair.first
        codeVerifier = pair.second
    }

    private fun loadLoginUrl(codeChallenge: String) {
        controls?.loadUrl(NineSSOLogin.generateWebLoginUrl(codeChallenge))
    }

    /**
     * A successful exchange reports LOGIN_COMPLETE and then starts a token refresh whose result
     * onRefreshed ignores; a failed exchange goes back to the login page.
     */
    private fun handleExchangeResult(
        view: LoginWebView,
        success: Boolean
    ) {
        if (success) {
            view.callback?.onLoginStateChange(LoginWebViewState.LOGIN_COMPLETE)

            i(view, "Attempt to refresh token for subsequent launch")
            NineSSOLogin.refreshToken { success ->
                onRefreshed(success)
            }

        } else {
            view.showLogin()
        }
    }

    private fun onRefreshed(success: Boolean) {
        // the refresh result is not used
    }

    /**
     * Clears the one-time exchange guard and removes all cookies, then flushes the cookie store,
     * so the login page opens without a previous web session.
     */
    private fun showLogin() {
        d(this, "showLogin")
        codeExchangeStarted = false
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        callback?.onLoginStateChange(LoginWebViewState.LOGIN_PROMPT)
        codeVerifier?.let { verifier ->
            loadLoginUrl(verifier)
        }
    }

    /**
     * Called through loginListener. An existing user first gets a silent token refresh while
     * TOKEN_REFRESH is reported, and only a failed refresh shows the login page.
     */
    private fun startLogin() {

        if (NineSSOLogin.hasExistingUser()) {
            i(this, "User exists, attempt to refresh token...")

            callback?.onLoginStateChange(LoginWebViewState.TOKEN_REFRESH)
            NineSSOLogin.refreshToken { success ->
                handleRefreshResult(this, success)
            }
        } else {
            showLogin()
        }
    }

    private fun handleRefreshResult(view: LoginWebView, success: Boolean) {
        if (success) {
            view.callback?.onLoginStateChange(LoginWebViewState.LOGIN_COMPLETE)
        } else {
            view.showLogin()
        }
    }

    override fun onAttached(controls: WebViewControls) {
        this.controls = controls
    }

    override fun onLoadError() {
    }

    override fun onLoaded() {
        progressBar?.visibility = View.GONE
    }

    /**
     * The progress bar is visible between onLoading and onLoaded.
     */
    override fun onLoading() {
        progressBar?.visibility = View.VISIBLE
    }

    /**
     * Example: a finished URL with path /callback and query code=abc starts the exchange with abc.
     * The same URL without a code, or any other path, is ignored.
     */
    override fun onPageFinished(url: String?) {

        url ?: return

        val uri = Uri.parse(url) ?: return

        val incomingUrl = uri.path
        val code = uri.getQueryParameter("code")

        if (incomingUrl == "/callback" && code != null) {
            // only run the code exchange once
            if (codeExchangeStarted) return
            codeExchangeStarted = true

            // the page has loaded and redirected back to our page with the auth code, we
            // now need to make a request with the auth code and verifier
            codeChallenge?.let { verifier ->
                i(this, "attempt auth code exchange...")
                // set the pending states
                callback?.onLoginStateChange(LoginWebViewState.AUTH_CODE_EXCHANGE)

                // perform auth code exchange
                NineSSOLogin.performAuthCodeExchange(code, verifier) {
                    // handle the exchange result
                    handleExchangeResult(this, it)
                }
            } ?: run {
                w(this, "verifier is null, cannot exchange auth code")
            }
        }
    }

    override fun onPageStarted(url: String?) {
    }

    /**
     * acquire hands the host a Disposable bound to cleanDown, so the host decides when this view
     * lets go of it; the host also gets loginListener to start login when it chooses.
     */
    fun setCallback(callback: LoginWebCallback) {
        this.callback = callback
        callback.acquire(object : Disposable {
            override fun dispose() = cleanDown()
        })
        callback.setControls(loginListener)
    }

    /**
     * Always returns true, so the web view never navigates on its own. http and https links, with
     * the scheme matched in any case, load through controls. Other non-empty URLs go to
     * NineSSOLogin.launchExternal, with failures only logged. Null or empty URLs are dropped.
     */
    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        url ?: return true
        val scheme = Uri.parse(url).scheme?.lowercase()
        if (scheme == "http" || scheme == "https") {
            controls?.loadUrl(url)
        } else if (url.isNotEmpty()) {
            try {
                NineSSOLogin.launchExternal(url)
            } catch (exception: Exception) {
                e(this, "shouldOverrideUrlLoading: ${exception.message}")
            }
        }
        return true
    }
}
