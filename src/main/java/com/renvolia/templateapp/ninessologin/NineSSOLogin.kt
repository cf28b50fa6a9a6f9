/*
 * Runs a browser-based OpenID Connect login with PKCE: it builds the authorization URL, exchanges
 * the returned code for tokens, refreshes tokens and the profile, and logs out, each through a
 * network-only feed against config.baseUrl. init must supply the AuthConfig first; the request
 * methods return early while config is null, and clearDown stops the feeds and drops config again.
 * Tokens and the user id are kept in config.appSettings under the web_sso_ keys, and isLoggedIn
 * exposes the session state to observers. Each request wraps its callback in an AtomicReference
 * that is passed to a coroutine launched on the main dispatcher.
 */
package com.renvolia.templateapp.ninessologin

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.renvolia.framework.base.feed.HttpMethod
import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.gson.InterfaceAdapter
import com.renvolia.templateapp.ninessologin.view.activity.loginwebview.LoginWebViewActivity
import app.feed3.FeedConfig
import app.feed.http.AdvertRequest
import app.feed.http.AdvertRequestBody
import app.feed.http.HttpFeed
import app.auth5.UserIdentity
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging3.debug
import app.logging3.info
import app.feed.ProviderFeed
import app.auth.session.AuthConfig
import app.auth.session.AuthTokenFeed
import app.auth.session.UserInfoFeed

object NineSSOLogin: UserIdentity {
	/**
	 * Null means not yet known, and isLoggedInForCurrentSession treats it as false; storeTokens
	 * sets it true and logout sets it false.
	 */
	var isLoggedIn: MutableLiveData<Boolean?> = MutableLiveData()
	private var config: AuthConfig? = null
	internal var loginFeed: AuthTokenFeed? = null
	internal var logoutFeed: ProviderFeed? = null
	internal var profileFeed: UserInfoFeed? = null
	
	/**
	 * Reads the id written by storeUserId; null when there is no config or no stored id.
	 */
	override fun getUserID(): String? = config?.appSettings?.getString("web_sso_user_id", null)
	
	fun isLoggedInForCurrentSession(): Boolean = isLoggedIn.value ?: false
	
	fun hasExistingUser(): Boolean {
		// Only the presence of the key is checked, so a stored empty refresh token still counts;
		// false before init.
		return config?.appSettings?.contains("web_sso_refresh_token") ?: false
	}
	
	//----------------------------------------------
	// Init
	//----------------------------------------------
	
	fun init(config: AuthConfig) {
		debug("init")
		this.config = config
	}
	
	//----------------------------------------------
	// Public API I
	//----------------------------------------------
	
	/**
	 * Opens the url in an external viewer from the current activity.
	 */
	fun launchExternal(url: String) {
		// Returns silently when there is no config or no current activity; the result comes back
		// under request code 2.
		val mainActivity = config?.lifecyleManager?.currentActivity ?: return
		mainActivity.startActivityForResult(
				Intent(
						Intent.ACTION_VIEW,
						Uri.parse(url)
				), 2
		)
	}
	
	fun startLoginProcess(context: Activity, extras: Bundle? = null) {
		debug("startLoginProcess")

		context.startActivity(
				Intent(
						context,
						LoginWebViewActivity::class.java
				).apply {
					// CLEAR_TASK with NEW_TASK makes the login screen the root of a fresh task,
					// and finishAffinity then finishes this activity and those below it with the
					// same affinity.
					addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
					addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				},
				extras
		)
		context.finishAffinity()
	}
	
	//----------------------------------------------
	// Public API
	//----------------------------------------------
	
	fun clearDown() {
		debug("cleanUp")
		
		// Each feed is stopped before it is dropped; clearing config afterwards makes later
		// requests return early until init runs again.
		loginFeed?.stopFeed()
		loginFeed = null
		
		logoutFeed?.stopFeed()
		logoutFeed = null
		
		profileFeed?.stopFeed()
		profileFeed = null
		
		config = null
	}
	
	//----------------------------------------------
	// Auth Login
	//----------------------------------------------
	
	/**
	 * Generates a code challenge and verifier code
	 */
	fun generateCodeChallengeAndVerifier(): Pair<String, String?> {
		val secureRandom = SecureRandom()
		// 32 random bytes encode to a 43-character unpadded URL-safe verifier; the challenge is
		// the SHA-256 of its ASCII bytes, again 32 bytes and so 43 characters, matching
		// code_challenge_method=S256.
		val bytes = ByteArray(32)
		secureRandom.nextBytes(bytes)
		val encoding = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
		val verifier = Base64.encodeToString(bytes, encoding)
		val challenge: String? = try {
			val sha256 = verifier.toByteArray(StandardCharsets.US_ASCII)
			val messageDigest = MessageDigest.getInstance("SHA-256")
			messageDigest.update(sha256, 0, sha256.size)
			val digest = messageDigest.digest()
			Base64.encodeToString(digest, encoding)
		} catch (ex: Exception) {
			ex.printStackTrace()
			// A failed digest gives a null challenge while the verifier is still returned, so
			// callers must check the second value.
			null
		}
		return Pair(verifier, challenge)
	}
	
	fun generateWebLoginUrl(codeChallenge: String): String {
		// The challenge uses the URL-safe alphabet, so it goes into the query without escaping;
		// the client id and redirect URL come from config.
		return "${config?.baseUrl}/oidc/auth?client_id=${config?.clientId}&scope=openid+userinfo:all+offline_access&response_type=code&response_mode=custom&code_challenge=$codeChallenge&code_challenge_method=S256&redirect_uri=${config?.redirectUrl}"
	}
	
	fun loginComplete() {
		info("loginComplete")
		
		// Hands control to the configured home screen provider, if there is one.
		config?.launchHomeBehaviourProvider?.invoke()
	}
	
	//----------------------------------------------
	// Auth Code
	//----------------------------------------------
	
	// Auth Code Process
	fun performAuthCodeExchange(authCode: String, verifier: String, callback: (Boolean) -> Unit) {
		info("performAuthCodeExchange")
		
		// The callback is wrapped before the config check, so with no config the method returns
		// and the callback is never called.
		val callbackRef = AtomicReference<((Boolean) -> Unit)?>(callback)
		val config = config ?: return
		
		// Gson omits null map entries by default, so a null client id or redirect URL drops that
		// field from the JSON body.
		val params: HashMap<String?, String?> = HashMap()
		params["grant_type"] = "authorization_code"
		params["code"] = authCode
		params["client_id"] = config.clientId
		params["code_verifier"] = verifier
		params["redirect_uri"] = config.redirectUrl
		
		// Assigning loginFeed replaces any earlier token feed; refreshToken uses the same field,
		// and clearDown stops whichever feed is current.
		loginFeed = AuthTokenFeed(
				FeedConfig(
						loadingStrategy = LoadingStrategy.NETWORK_ONLY,
						provider = HttpFeed(
							AdvertRequest(
									feedName = "NINE_WEB_LOGIN_FEED",
									url = "${config.baseUrl}/oidc/token",
									method = HttpMethod.POST,
									headerBuilder = AdvertRequestBody().apply {
										contentType = "application/json"
										addHeader("Accept", "application/json")
									},
									cache = false,
									postData = GsonBuilder().apply {
										if (HashMap::class.java.isInterface) {
											registerTypeAdapter(
													HashMap::class.java,
													InterfaceAdapter<HashMap<*, *>>()
											)
										}
									}.create().toJson(params, HashMap::class.java)
							)
						)
				)
		)
		CoroutineScope(Dispatchers.Main).launch(block = NineSSOLoginPerformAuthCodeExchangeClosure2(config, callbackRef))
	}
	
	//----------------------------------------------
	// Refresh Token
	//----------------------------------------------
	
	fun refreshToken(callback: (Boolean) -> Unit) {
		info("refreshToken")
		
		val callbackRef = AtomicReference<((Boolean) -> Unit)?>(callback)
		val config = config ?: return
		
		val sharedPrefs = config.appSettings
		// With no stored refresh token the request is still sent, carrying an empty refresh_token.
		val refreshToken = sharedPrefs.getString("web_sso_refresh_token", "") ?: ""
		
		val params: HashMap<String?, String?> = HashMap()
		params["grant_type"] = "refresh_token"
		params["refresh_token"] = refreshToken
		params["client_id"] = config.clientId
		
		loginFeed = AuthTokenFeed(
				FeedConfig(
						loadingStrategy = LoadingStrategy.NETWORK_ONLY,
						provider = HttpFeed(
							AdvertRequest(
									feedName = "NINE_WEB_LOGIN_REFRESH_TOKEN_FEED",
									url = "${config.baseUrl}/oidc/token",
									method = HttpMethod.POST,
									headerBuilder = AdvertRequestBody().apply {
										contentType = "application/json"
										addHeader("Accept", "application/json")
									},
									cache = false,
									postData = GsonBuilder().apply {
										if (HashMap::class.java.isInterface) {
											registerTypeAdapter(
													HashMap::class.java,
													InterfaceAdapter<HashMap<*, *>>()
											)
										}
									}.create().toJson(params, HashMap::class.java)
							)
						)
				)
		)
		CoroutineScope(Dispatchers.Main).launch(block = NineSSOLoginRefreshTokenClosure2(config, callbackRef))
	}
	
	//----------------------------------------------
	// Profile
	//----------------------------------------------
	
	internal fun refreshProfile(token: String, callback: (Boolean) -> Unit) {
		info("refreshProfile")
		
		val callbackRef = AtomicReference<((Boolean) -> Unit)?>(callback)
		
		val config = config ?: return
		
		// The access token travels in the query string of a GET request.
		profileFeed = UserInfoFeed(
				FeedConfig(
						loadingStrategy = LoadingStrategy.NETWORK_ONLY,
						provider = HttpFeed(
							AdvertRequest(
									feedName = "NINE_WEB_LOGIN_PROFILE_FEED",
									url = "${config.baseUrl}/oidc/me?client_id=${config.clientId}&token=$token",
									method = HttpMethod.GET,
									headerBuilder = AdvertRequestBody().apply {
										addHeader("Accept", "application/json")
									},
									cache = false
							)
						)
				)
		)
		CoroutineScope(Dispatchers.Main).launch(block = NineSSOLoginRefreshProfileClosure2(config, callbackRef))
	}
	
	//----------------------------------------------
	// Session
	//----------------------------------------------
	
	internal fun clearSession(config: AuthConfig) {
		// commit writes the removals synchronously, so the tokens are gone before logout returns.
		config.appSettings.edit().apply {
			remove("web_sso_user_id")
			remove("web_sso_access_token")
			remove("web_sso_refresh_token")
		}.commit()
	}
	
	internal fun storeTokens(appSettings: SharedPreferences, accessToken: String?, refreshToken: String?): Unit {
		// LiveData's value setter must run on the main thread. A null token passed to putString
		// removes that key, so a response without a refresh token makes hasExistingUser return
		// false.
		isLoggedIn.value = true
		
		val editor: SharedPreferences.Editor = appSettings.edit()
		editor.putString("web_sso_access_token", accessToken)
		editor.putString("web_sso_refresh_token", refreshToken)
		editor.apply()
	}
	
	internal fun storeUserId(appSettings: SharedPreferences, userId: String?): Unit {
		val editor: SharedPreferences.Editor = appSettings.edit()
		editor.putString("web_sso_user_id", userId)
		editor.apply()
	}
	
	//----------------------------------------------
	// Logout
	//----------------------------------------------
	
	fun logout(callback: (Boolean) -> Unit) {
		info("logout")
		
		val callbackRef = AtomicReference<((Boolean) -> Unit)?>(callback)
		
		val config = config ?: return
		
		// The flag drops to false before the network call, whatever its outcome.
		isLoggedIn.value = false
		
		// The token is read before clearSession runs below, so the Cookie header still carries it
		// even though the stored tokens are removed right after the launch.
		val accessToken = config.appSettings.getString("web_sso_access_token", "") ?: ""
		logoutFeed = ProviderFeed(
				FeedConfig(
						loadingStrategy = LoadingStrategy.NETWORK_ONLY,
						provider = HttpFeed(
							AdvertRequest(
									feedName = "NINE_WEB_LOGOUT_FEED",
									url = "${config.baseUrl}/api/logout?client_id=${config.clientId}",
									headerBuilder = AdvertRequestBody().apply {
										addHeader("Cookie", "_nine_login=$accessToken")
									},
									cache = false
							)
						)
				)
		)
		CoroutineScope(Dispatchers.Main).launch {
			logoutFeed?.startFeedAsync(this)?.collect(LogoutFeedCollector(callbackRef, this))
		}
		
		// Clear tokens and stuff like that
		clearSession(config)
	}
}
