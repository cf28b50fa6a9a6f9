package auth.facebook

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.auth.presenter.AsyncCompleteListener
import app.lifecycle.LifecycleCallbacks
import app.logging3.debug
import app.logging3.error
import app.logging3.info
import app.logging3.warning
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.renvolia.framework.base.authentication.idp.BaseIdpProvider
import com.renvolia.framework.base.authentication.idp.IdpLoginResult
import com.renvolia.framework.base.authentication.idp.IdpProviders
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * The facebook login provider handles the login flow using the facebook sdk,
 * returning the access token to the client on successful login.
 */
object FacebookIdp : BaseIdpProvider<FacebookConfig>(), LifecycleCallbacks {

    /**
     * pending async complete call
     */
    private var pendingCallback: AsyncCompleteListener<Pair<IdpLoginResult?, Exception?>>? = null

    /**
     * current context
     */
    private var currentContext: WeakReference<Context>? = null

    /**
     * call back manager
     */
    private var callbackManager: CallbackManager? = null

    // region Overriden Methods
    /**
     * Config can be passed in to the provider.
     */
    override var config: FacebookConfig = FacebookConfig.defaultConfig
        set(value) {
            // unregister with the old lifecycle manager
            field.lifecycleManager?.removeActivityLifeCycleCallback(this)
            // set provider
            field = value
            // register with new lifecycle manager
            value.lifecycleManager?.addActivityLifeCycleCallback(this)
            // register login callbacks
            unregisterLoginCallback()
            // The old registration is dropped before registering again, so the login callback
            // stays registered once against the current callback manager.
            registerLoginCallback()
        }

    /**
     * Login callback
     *
     */
    private val loginCallback = object : FacebookCallback<LoginResult> {
        // Every outcome completes the pending callback at most once and then clears it, so a later
        // result never reaches an earlier caller.
        override fun onCancel() {
            this@FacebookIdp.debug("Login - Cancel")
            // login canceled, need to let login task know
            pendingCallback?.onAsyncComplete(Pair(null, null))
            pendingCallback = null
        }

        override fun onError(exception: FacebookException) {
            this@FacebookIdp.error(exception, "Login - Error")
            // error on login, need to let login task know
            pendingCallback?.onAsyncComplete(Pair(null, Exception(getErrorMessage(config.languageStrings))))
            pendingCallback = null
        }

        override fun onSuccess(loginResult: LoginResult) {
            this@FacebookIdp.debug("Success - Login")
            // login was successful
            pendingCallback?.onAsyncComplete(Pair(IdpLoginResult(loginResult.accessToken.token, true, loginResult), null))
            pendingCallback = null
        }
    }

    /**
     * Cleans up any resources used by the provider
     */
    override fun cleanUp() {
        debug("cleanUp")
        // clean up
        config.lifecycleManager?.removeActivityLifeCycleCallback(this)
        // The pending callback is dropped without being completed, so a caller still waiting on
        // login gets no answer.
        unregisterLoginCallback()
        pendingCallback = null
    }

    /**
     * Gets the users current token from the providers sdk
     *
     * @param callback the callback to return the token to
     */
    override fun getAccessIDToken(callback: AsyncCompleteListener<Pair<IdpLoginResult?, Exception?>>) {
        val token: AccessToken? = AccessToken.getCurrentAccessToken()
        // The result reports false and carries no provider response, so it cannot be used for the
        // email or id lookups, and the token is null when no one is signed in.
        callback.onAsyncComplete((Pair(IdpLoginResult(token?.token, false, null), null)))
    }

    /**
     * returns the current context from the weak reference
     */
    val context: Context? get() = currentContext?.get()

    /**
     * name of the provider
     */
    override val name: String get() {
        return IdpProviders.FACEBOOK.providerName
    }

    /**
     * Calls the the facebook sdk to get the email address for the users logged in facebook account.
     *
     * @param callback the callback to send the email address to or error message
     */
    override fun getUserEmailAddress(loginResult: IdpLoginResult, callback: AsyncCompleteListener<String?>) {
        debug("getUserEmailAddress")
        (loginResult.providerSpecificResponse as? LoginResult)?.let {
            // The graph request runs asynchronously, and the callback is completed from its
            // response handler.
            val request = GraphRequest.newMeRequest(it.accessToken) { graphObject, response ->
                handleEmailResponse(callback, graphObject, response)
            }
            val parameters = Bundle()
            parameters.putString("fields", "id, email")
            request.parameters = parameters
            request.executeAsync()
        } ?: run {
            warning("login result is not from Facebook")
            callback.onAsyncComplete(null)
        }
    }

    /**
     * Calls the the facebook sdk to get the user id for the users logged in facebook account.
     *
     * @param callback the callback to send the user id to or error message
     */
    override fun getUserID(loginResult: IdpLoginResult, callback: AsyncCompleteListener<String?>) {
        debug("getUserID")
        (loginResult.providerSpecificResponse as? LoginResult)?.let {
            val request = GraphRequest.newMeRequest(it.accessToken) { graphObject, response ->
                handleIdResponse(callback, graphObject, response)
            }
            val parameters = Bundle()
            // Email is requested as well even though only the id is read.
            parameters.putString("fields", "id, email")
            request.parameters = parameters
            request.executeAsync()
        } ?: run {
            warning("login result is not from Facebook")
            callback.onAsyncComplete(null)
        }
    }

    /**
     * initializes the helper with an application context
     */
    fun init(context: Context) {
        debug( "init")
        // Only a weak reference is kept, so the context returned by the context property may
        // already be null.
        this.currentContext = WeakReference(context)
        // The callback manager must exist before a config is assigned, since registering the login
        // callback passes it to the login manager.
        this.callbackManager = CallbackManager.Factory.create()
    }

    /**
     * login sign up using the facebook login sdk and public profile permissions. returns token
     *
     * @param callback the callback to return the token to
     */
    override fun loginSignUp(callback: AsyncCompleteListener<Pair<IdpLoginResult?, Exception?>>) {
        debug("loginSignUp")
        val activity = config.lifecycleManager?.currentActivity
        // With no current activity the login flow cannot start, so the callback is completed
        // with an error straight away.
        if (activity != null) {
            // track the callback
            pendingCallback = callback

            // start login flow
            LoginManager.getInstance().logInWithReadPermissions(activity, arrayListOf("public_profile", "email"))
        } else {
            warning("no current activity to start login")
            callback.onAsyncComplete(Pair(null, Exception(getErrorMessage(config.languageStrings))))
        }
    }

    /**
     * Logs the user out of the providers sdk
     */
    override fun logout() {
        debug( "logout")
        if (LoginManager.getInstance() != null) {
            LoginManager.getInstance().logOut()
        }
    }

    /**
     * Callback the registers us to receive login events
     */
    private fun registerLoginCallback() {
        LoginManager.getInstance().registerCallback(this.callbackManager, this.loginCallback)
    }

    /**
     * On activity result callback for when the login activity finishes the results are passed back the callback
     */
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Results arriving before init are ignored because the callback manager is still null.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * returns the error message which ever string has been configured
     */
    private fun getErrorMessage(languageStrings: LanguageStrings?): String? = languageStrings?.facebookGenericError

    /**
     * unregisters the login callback
     */
    private fun unregisterLoginCallback() {
        LoginManager.getInstance().unregisterCallback(this.callbackManager)
    }

    /**
     * Processes response from the facebook sdk to get the users email address
     */
    private fun handleEmailResponse(callback: AsyncCompleteListener<String?>, graphObject: JSONObject?, response: GraphResponse?) {
        var email: String? = null
        try {
            info( response.toString())
            // A response without the field throws JSONException and gives null, and a failed
            // request with no JSON object also gives null.
            email = response?.jsonObject?.getString("email")
        } catch (e: JSONException) {
            error( e, "Problem retrieving email for user")
        }
        // The callback is always completed, with null on any failure.
        callback.onAsyncComplete(email)
    }

    /**
     * Processes response from the facebook sdk to get the users id
     */
    private fun handleIdResponse(callback: AsyncCompleteListener<String?>, graphObject: JSONObject?, response: GraphResponse?) {
        var id: String? = null
        try {
            info( response.toString())
            id = response?.jsonObject?.getString("id")
        } catch (e: JSONException) {
            error( e, "Problem retrieving email for user")
        }
        // The callback is always completed, with null on any failure.
        callback.onAsyncComplete(id)
    }

    // endregion

    // region Lifecycle Callbacks
    override fun onActivityStopped(activity: Activity) {
        // These overrides only defer to the interface defaults and add no behaviour of their own.
        super<LifecycleCallbacks>.onActivityStopped(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super<LifecycleCallbacks>.onActivityDestroyed(activity)
    }

    override fun onFragmentAttached(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentAttached(fragment)
    }

    override fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super<LifecycleCallbacks>.onRequestPermissionsResult(activity, requestCode, permissions, grantResults)
    }

    override fun onActivityPaused(activity: Activity) {
        super<LifecycleCallbacks>.onActivityPaused(activity)
    }

    override fun onFragmentStarted(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentStarted(fragment)
    }

    override fun appEnteredForeground() {
        super<LifecycleCallbacks>.appEnteredForeground()
    }

    override fun onActivityStarted(activity: Activity) {
        super<LifecycleCallbacks>.onActivityStarted(activity)
    }

    override fun onFragmentPaused(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentPaused(fragment)
    }

    override fun onActivityResumed(activity: Activity) {
        super<LifecycleCallbacks>.onActivityResumed(activity)
    }

    override fun onFragmentStopped(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentStopped(fragment)
    }

    override fun onFragmentSaveInstanceState(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentSaveInstanceState(fragment)
    }

    override fun onFragmentPreCreated(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentPreCreated(fragment)
    }

    override fun onFragmentResumed(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentResumed(fragment)
    }

    override fun onFragmentDetached(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentDetached(fragment)
    }

    override fun onFragmentCreated(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentCreated(fragment)
    }

    override fun onActivityCreated(activity: Activity) {
        super<LifecycleCallbacks>.onActivityCreated(activity)
    }

    override fun onFragmentPreAttached(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentPreAttached(fragment)
    }

    override fun onFragmentViewDestroyed(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentViewDestroyed(fragment)
    }

    override fun appEnteredBackground() {
        super<LifecycleCallbacks>.appEnteredBackground()
    }

    override fun onBackPressed() {
        super<LifecycleCallbacks>.onBackPressed()
    }

    override fun onActivitySaveInstanceState(activity: Activity) {
        super<LifecycleCallbacks>.onActivitySaveInstanceState(activity)
    }

    override fun onFragmentDestroyed(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentDestroyed(fragment)
    }

    override fun onFragmentActivityCreated(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentActivityCreated(fragment)
    }

    override fun onFragmentViewCreated(fragment: Fragment) {
        super<LifecycleCallbacks>.onFragmentViewCreated(fragment)
    }

    // endregion
}
