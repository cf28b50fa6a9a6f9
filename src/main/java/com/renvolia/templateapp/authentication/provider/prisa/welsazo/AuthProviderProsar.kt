/*
 * Authenticates users against an HTTP user service that is driven by query-string operations, with
 * optional Facebook or Google identity providers layered on top for social sign-in. Each remote
 * operation builds a URL from the configured base URL and portal id plus a token hashed from the
 * request's key field, wraps it in a network-only feed, and hands the feed to a closure launched
 * on the main dispatcher. Results come back through AsyncCompleteListener callbacks. A singleton
 * holds the shared state: the config, a weakly held context, the user manager and the user
 * listeners. init must run before setConfig, because setConfig needs the context to initialise the
 * user manager, and most other members read that manager.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import android.content.Context
import android.os.Bundle

import com.renvolia.framework.base.authentication.AIMAuthDeleteUserResponse
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProviders
import com.renvolia.framework.base.authentication.idp.IdpProvider
import com.renvolia.framework.base.authentication.idp.IdpProviderIdentity
import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.utils.extensions.encode
import com.renvolia.framework.utils.extensions.md5
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.deleteUser.SendMailUnsubscribeFeed
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.linksocial.UserAttachRSFeed
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.login.UserLoginFeed
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.loginsocial.UserLoginRSFeed
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.passwordreset.SendMailRecoverPWDFeed
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.register.UserAddFeed
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.registersocial.UserAddRSFeed
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user.UserGetByEmailFeed
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user.UserInfo
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.userexists.AvailableUserEmailFeed
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.verifyemail.SendMailActivateFeed
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.verifyemail.SendMailActivateResponse
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.welcome.SendMailWelcomeFeed
import com.renvolia.templateapp.core.startup.Startup

import app.feed.http.AdvertRequest
import app.feed.http.AdvertRequestBody
import app.feed.http.HttpFeed
import app.feed3.FeedConfig
import app.privacy3.PrivacyPrefsManager
import app.auth.presenter.AsyncCompleteListener
import app.auth.presenter.AuthResult
import app.auth.BaseAuthManager
import app.user.User
import app.user.UserListener
import app.user.WriteCallback
import app.user2.EmptyUser
import app.auth4.AuthUserManager
import app.logging3.d
import app.logging3.e
import app.logging3.w

import java.text.ParseException
import java.text.SimpleDateFormat
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Single shared instance, so config, userManager and the listener list are process-wide. The
 * object is also a UserListener, which lets it pass itself to the user manager in setConfig and
 * relay user changes to its own listeners.
 */
object AuthProviderProsar : BaseAuthManager<AuthProviderConfig>(), UserListener {

    /**
     * Exception type for a user whose email account exists but is not linked to a social identity.
     * It is not thrown in this file.
     */
    class UserExistsButIsNotSocial(message: String) : java.lang.Exception(message)
    /**
     * Exception type for a user that the service does not know. It is not thrown in this file.
     */
    class UserDoesNotExist(message: String) : java.lang.Exception(message)

    /**
     * Starts as the default config and is replaced wholesale by setConfig. hashToken and the URL
     * builders read it on every call, so later requests pick up a new config.
     */
    override var config: AuthProviderConfig = AuthProviderConfig.defaultConfig
    /**
     * Held weakly so the singleton does not keep the context alive. It is null until init runs,
     * and getContext returns null once the context has been collected.
     */
    private var contextRef: WeakReference<Context>? = null

    /**
     * Copy-on-write, so onDataChange and onCancelled iterate over a snapshot, and a listener may
     * add or remove listeners from inside its callback without breaking the loop.
     */
    private val userListeners = CopyOnWriteArrayList<UserListener>()

    /**
     * Assigned only in setConfig. Any member that touches it before then throws
     * UninitializedPropertyAccessException, which includes user, logout and the verification
     * checks.
     */
    internal lateinit var userManager: AuthUserManager<*>

    /**
     * Splits the selected privacy preferences into the three flag fields sent as robinson, titular
     * and robinson3, and a joined list of every other preference id sent as preferencias.
     */
    internal class PrefsSummary(selectedPrefs: List<Startup.WelsazoPrivacyPref>) {
        var robinson: Int = 0
        var titular: Int = 0
        var robinson3: Int = 0

        private val otherPrefList = ArrayList<Startup.WelsazoPrivacyPref>()

        // A flag becomes 1 if any preference of that type is present and stays 1 on duplicates.
        // For example, [ROBINSON, other "a", ROBINSON] gives robinson=1, titular=0, robinson3=0
        // and otherPrefs "a". An empty list leaves all flags at 0 and otherPrefs empty.
        init {
            for (pref in selectedPrefs) {
                when (pref.type) {
                    Startup.WelsazoPrefType.ROBINSON -> robinson = 1
                    Startup.WelsazoPrefType.TITULAR -> titular = 1
                    Startup.WelsazoPrefType.ROBINSON3 -> robinson3 = 1
                    else -> {
                        otherPrefList.add(pref)
                    }
                }
            }
        }

        // A preference with no id still takes a slot in the joined list, so ids "a", null and "b"
        // join to "a__b".
        private fun prefIdOrEmpty(pref: Startup.WelsazoPrivacyPref) = pref.id ?: ""

        // Recomputed on each read from the collected non-flag preferences, in selection order,
        // separated by underscores.
        val otherPrefs: String
            get() = otherPrefList.joinToString("_") { prefIdOrEmpty(it) }
    }

    /**
     * Must run before setConfig. Without a context, setConfig assigns the user manager but never
     * initialises it and never calls its callback.
     */
    fun init(context: Context) {
        d("init")
        contextRef = WeakReference(context)
    }

    /**
     * Internal
     */

    private fun onUserExistsResult(callback: AsyncCompleteListener<Pair<List<String>, Exception?>>, emailAvailable: Boolean?) {
        // Maps the availability answer onto the providers for an email. Unknown (null) gives an
        // error with no providers. Available (true) means no account exists, so the list is empty.
        // Taken (false) reports the email provider as the only one.
        when {
            emailAvailable == null -> callback.onAsyncComplete(Pair(listOf(), java.lang.Exception("Could not determine if user already exists")))
            emailAvailable -> callback.onAsyncComplete(Pair(listOf(), null))
            else -> callback.onAsyncComplete(Pair(listOf(IdpProviders.EMAIL.providerName), null))
        }
    }

    /**
     * Receives the activation state from the closure that runs the activation-mail request.
     */
    private fun onVerificationSent(callback: AsyncCompleteListener<Pair<Boolean, Exception?>>, state: SendMailActivateResponse.ActivationState) {
        // The state sent back by the api is not inspected, success is reported as true
        callback.onAsyncComplete(Pair(true, null))
    }

    /**
     * Any answer counts as "request sent", but the email counts as verified only when the service
     * reports ALREADY_ACTIVE. The callback gets the manager's stored flag back, not the raw state.
     */
    private fun onActivationStateReceived(callback: AsyncCompleteListener<Pair<Boolean, Exception?>>, state: SendMailActivateResponse.ActivationState) {
        userManager.setEmailVerificationRequestSent()
        userManager.setEmailVerified(state == SendMailActivateResponse.ActivationState.ALREADY_ACTIVE)
        callback.onAsyncComplete(Pair(userManager.isUserEmailVerified(), null))
    }

    /**
     * Number of days after account creation before verification is enforced. 0 makes the deadline
     * expire immediately (see emailVerificationDeadlineExpired).
     */
    private fun getEmailVerificationDeadline() = config.emailVerificationDeadline

    /**
     * True only for email-provider users whose email is unverified and whose grace period has run
     * out. Social-provider users never need verification here.
     */
    private fun needsEmailVerificationAsCurrentUserIsPayMethod() =
        isCurrentUserUsingProvider(IdpProviders.EMAIL.providerName) && !userManager.isUserEmailVerified() && emailVerificationDeadlineExpired()

    internal fun sendEmailVerificationRequest(email: String, callback: AsyncCompleteListener<SendMailActivateResponse.ActivationState>) {
        d("sendEmailVerificationRequest $email")
        // The token hashes the same value that fieldtoken@serv names, here the email. Every
        // request in this object follows that pairing, including userid in getUserByID.
        val privateToken = hashToken(email)

        // The activation-mail operation. The email is UTF-8 encoded for the query string, while
        // the token is hex-derived and sent as is.
        val sendMailActivateFeed =
            SendMailActivateFeed(
                FeedConfig(
                    loadingStrategy = LoadingStrategy.NETWORK_ONLY,
                    provider = HttpFeed(
                        AdvertRequest(
                            "SendMailActivateFeed",
                            "${config.appConfig.baseUrl}?" +
                                    "portal@serv=${config.appConfig.portalId}" +
                                    "&operation@serv=sendMailActivate" +
                                    "&fieldtoken@serv=email" +
                                    "&token@serv=$privateToken" +
                                    "&email=${email.encode(Charsets.UTF_8)}" +
                                    "&prod=REGAPP&backurl=http://mipaginaejemplo.com",
                            headerBuilder = AdvertRequestBody(contentType = "application/json")
                        )
                    )
                )
            )

        // Each call creates its own scope on the main dispatcher, so the closure's work is not
        // cancelled with any screen or lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            AuthProviderProsarSendEmailVerificationRequestClosure2(sendMailActivateFeed, email, callback).invoke(this)
        }
    }

    /**
     * Asks the service to send the welcome mail. The callback gets a Boolean from the closure.
     */
    internal fun sendEmailWelcomeRequest(email: String, callback: AsyncCompleteListener<Boolean>) {
        d("sendEmailWelcomeRequest $email")
        val privateToken = hashToken(email) // email is added in the private token

        // Same query layout as the activation mail, with operation sendMailBienvenida.
        val strUrl = "${config.appConfig.baseUrl}?" +
                "portal@serv=${config.appConfig.portalId}" +
                "&operation@serv=sendMailBienvenida" +
                "&fieldtoken@serv=email" +
                "&token@serv=$privateToken" +
                "&email=${email.encode(Charsets.UTF_8)}" +
                "&prod=REGAPP&backurl=http://mipaginaejemplo.com"

        val sendMailWelcomeFeed = SendMailWelcomeFeed(FeedConfig(
            loadingStrategy = LoadingStrategy.NETWORK_ONLY,
            provider = HttpFeed(AdvertRequest(
                "SendMailWelcomeFeed",
                strUrl,
                headerBuilder = AdvertRequestBody(contentType = "application/json")
            ))
        ))

        CoroutineScope(Dispatchers.Main).launch {
            AuthProviderProsarSendEmailWelcomeRequestClosure(sendMailWelcomeFeed, callback).invoke(this)
        }
    }

    /**
     * Registers a new email and password account. It is reached from loginSignUpEmail once the
     * email has been found to be available.
     */
    private fun signUpEmail(user: User, privacyCenter : PrivacyPrefsManager<Startup.WelsazoPrivacyPref>, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>) {
        d("signUpEmail $user")

        // A missing email is hashed as an empty string rather than stopping the request.
        val privateToken = hashToken(user.email ?: "")
        var formattedDob = user.dob
        if (formattedDob != null) {
            try {
                // Converts a two-digit-year day/month date into ISO order, so "05/03/91" becomes
                // "1991-03-05". SimpleDateFormat places two-digit years within 80 years before and
                // 20 years after the time of parsing. If parsing fails, the original text is sent
                // unchanged.
                formattedDob = SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(SimpleDateFormat("dd/MM/yy", Locale.UK).parse(formattedDob))
            } catch (exception: ParseException) {
                e(exception, "Could not reformat DOB")
            }
        }

        // A null selection is treated as no preferences, which sends all flags as 0 and an empty
        // preferencias.
        val prefsFormatted = PrefsSummary(privacyCenter.selectedPrefs ?: emptyList())

        // The name is split on single spaces. The first token is sent as name and the second as
        // ape1, so "Ana María López" sends name=Ana and ape1=María, and any further tokens are
        // dropped.
        val strUrl = "${config.appConfig.baseUrl}?" +
                "portal@serv=${config.appConfig.portalId}" +
                "&operation@serv=userAdd" +
                "&fieldtoken@serv=email" +
                "&token@serv=$privateToken" +
                "&email=${user.email?.encode(Charsets.UTF_8)}" +
                "&name=${user.name?.split(" ")?.firstOrNull()?.encode(Charsets.UTF_8)}" +
                "&ape1=${user.name?.split(" ")?.getOrNull(1)?.encode(Charsets.UTF_8) ?: ""}" +
                "&birthday=${formattedDob?.encode(Charsets.UTF_8) ?: ""}" +
                "&pwd=${user.password?.encode(Charsets.UTF_8)}" +
                "&preferencias=${prefsFormatted.otherPrefs.encode(Charsets.UTF_8)}" +
                "&robinson=${prefsFormatted.robinson}" +
                "&robinson3=${prefsFormatted.robinson3}" +
                "&titular=${prefsFormatted.titular}" +
                "&origen=CABAPP&prod=PROD"

        // Feed id "UserRegisterFeed" labels the request. The result is parsed as a UserAddFeed.
        val registerEmailFeed = UserAddFeed(FeedConfig(
            loadingStrategy = LoadingStrategy.NETWORK_ONLY,
            provider = HttpFeed(AdvertRequest(
                "UserRegisterFeed",
                strUrl,
                headerBuilder = AdvertRequestBody(contentType = "application/json")
            ))
        ))

        // The closure receives the original user as well as the feed, so it can relate the server
        // answer back to the caller's user.
        CoroutineScope(Dispatchers.Main).launch {
            AuthProviderProsarSignUpEmailClosure(registerEmailFeed, user, callback).invoke(this)
        }
    }

    /**
     * Logs in an existing email account. The portal id is sent twice, once as portal@serv and once
     * as portal.
     */
    private fun loginEmail(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>) {
        d("loginEmail $user")

        val privateToken = hashToken(user.email ?: "")

        val strUrl = "${config.appConfig.baseUrl}?" +
                "portal@serv=${config.appConfig.portalId}" +
                "&operation@serv=userLogin" +
                "&fieldtoken@serv=email" +
                "&token@serv=$privateToken" +
                "&portal=${config.appConfig.portalId}" +
                "&prod=PROD" +
                "&email=${user.email?.encode(Charsets.UTF_8)}" +
                "&pwd=${user.password?.encode(Charsets.UTF_8)}"

        val loginUserFeed = UserLoginFeed(FeedConfig(
            loadingStrategy = LoadingStrategy.NETWORK_ONLY,
            provider = HttpFeed(AdvertRequest(
                "UserLoginFeed",
                strUrl,
                headerBuilder = AdvertRequestBody(contentType = "application/json")
            ))
        ))

        CoroutineScope(Dispatchers.Main).launch {
            AuthProviderProsarLoginEmailClosure(loginUserFeed, user, callback).invoke(this)
        }
    }

    /**
     * Despite its name, this also serves Google, because loginSignUp routes both social providers
     * here. The IdP runs its own login and reports to TokenLoginCallback, which receives the
     * caller's callback, the IdP and the user.
     */
    private fun loginSignUpFacebook(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>, idp: IdpProvider) {
        d("loginSignUpFacebook $user")

        idp.loginSignUp(TokenLoginCallback(callback, idp, user))
    }

    /**
     * Decides between sign-up and login from a single availability check on the email.
     */
    private fun loginSignUpEmail(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>) {
        d("loginSignUpEmail $user")

        // A null email is checked as the empty string.
        isUserEmailAvailable(user.email ?: "") {
            // An undetermined availability ends the flow with an error response and no user.
            if (it == null) {
                callback.onAsyncComplete(AIMAuthLoginSignUpResponse(
                    null,
                    null,
                    java.lang.Exception("Could not determine if user already exists")
                ))
                return@isUserEmailAvailable
            }
            // Available means no account exists yet, so the user is registered with the configured
            // privacy preferences. Otherwise the user is logged in.
            if (it)
                signUpEmail(user, config.privacyCenter, callback)
            else
                loginEmail(user, callback)
        }
    }

    // Builds the request token from the md5 of the field and of the private key
    private fun hashToken(field: String): String {
        // Both inputs go through md5. The private key comes from the current config, so changing
        // the key changes every token.
        val hashedField = field.md5()
        val hashedKey = config.appConfig.privateKey.md5()
        // Takes three-character slices: characters 5–7 of the field hash, 5–7 of the key hash and
        // 10–12 of the field hash, giving a 9-character string.
        val trimmedServ1 = hashedField.substring(5, 8)
        val trimmedServ2 = hashedKey.substring(5, 8)
        val trimmedServ3 = hashedField.substring(10, 13)
        val joinedServStrings = "$trimmedServ1$trimmedServ2$trimmedServ3"
        val hashedServStr = joinedServStrings.md5()
        // The 9-character string is hashed again, and two 8-character slices, 12–19 then 2–9, are
        // joined. The token is therefore always 16 characters, and the same field and key always
        // give the same token.
        val sendWithDoubleServ1 = hashedServStr.substring(12, 20)
        val sendWithDoubleServ2 = hashedServStr.substring(2, 10)
        return "$sendWithDoubleServ1$sendWithDoubleServ2"
    }

    /**
     * SOCIAL MEDIA SPECIFIC
     */

    private fun getIdpProviderByName(identityProviderName: String?): IdpProvider? = when (identityProviderName) {
        // Looks up a configured IdP by provider name. The email provider and any unknown name give
        // null, as does a social provider missing from the config.
        IdpProviders.FACEBOOK.providerName -> config.idpProviderFacebook
        IdpProviders.GOOGLE.providerName -> config.idpProviderGoogle
        IdpProviders.EMAIL.providerName -> null
        else -> null
    }

    /**
     * Matches the IdP by equality against the configured Facebook and Google instances and returns
     * that network's configured id. Any other IdP, or null, gives an empty snid.
     */
    private fun getSnIdForProvider(identityProvider: IdpProvider?) = when (identityProvider) {
        config.idpProviderFacebook -> config.appConfig.snIdFacebook
        config.idpProviderGoogle -> config.appConfig.snIdGoogle
        else -> ""
    }

    /**
     * Logs into the service with a social identity: the network id, the user's id on that network
     * and its token. The email is passed to the closure separately, defaulting to the empty string
     * when the user has none.
     */
    internal fun loginSocialMedia(user: User, userSnId: String, identityProvider: IdpProvider, snToken: String, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>) {
        d("loginSocialMedia user = $user, userSnId = $userSnId, identityProvider = ${identityProvider.name}")

        val privateToken = hashToken(user.email ?: "")

        val strUrl = "${config.appConfig.baseUrl}?" +
                "portal@serv=${config.appConfig.portalId}" +
                "&operation@serv=userLoginRS" +
                "&fieldtoken@serv=email" +
                "&token@serv=$privateToken" +
                "&email=${user.email?.encode(Charsets.UTF_8)}" +
                "&snid=${getSnIdForProvider(identityProvider)}" +
                "&snuserid=$userSnId" +
                "&sntoken=$snToken" +
                "&prod=PROD"

        val linkUserRSFeed = UserLoginRSFeed(FeedConfig(
            loadingStrategy = LoadingStrategy.NETWORK_ONLY,
            provider = HttpFeed(AdvertRequest(
                "UserLoginRSFeed",
                strUrl,
                headerBuilder = AdvertRequestBody(contentType = "application/json")
            ))
        ))

        CoroutineScope(Dispatchers.Main).launch {
            AuthProviderProsarLoginSocialMediaClosure(linkUserRSFeed, user, callback, identityProvider, user.email ?: "").invoke(this)
        }
    }

    /**
     * Registers a new account from a social identity. It builds the same date and
     * privacy-preference fields as signUpEmail but sends no name, surname or password.
     */
    internal fun signUpSocialMedia(user: User, userSnId: String, snToken: String, identityProvider: IdpProvider, privacyCenter : PrivacyPrefsManager<Startup.WelsazoPrivacyPref>, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>) {
        d("signUpSocialMedia $user, $userSnId")


        // The token is computed over the email even though the account is keyed by the social
        // identity, because fieldtoken@serv still names email.
        val privateToken = hashToken(user.email ?: "")
        var formattedDob = user.dob

        if (formattedDob != null) {
            try {
                formattedDob = SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(SimpleDateFormat("dd/MM/yy", Locale.UK).parse(formattedDob))
            } catch (exception: ParseException) {
                e(exception, "Could not reformat DOB")
            }
        }

        val prefsFormatted = PrefsSummary(privacyCenter.selectedPrefs ?: emptyList())

        val strUrl = "${config.appConfig.baseUrl}?" +
                "portal@serv=${config.appConfig.portalId}" +
                "&operation@serv=userAddRS" +
                "&fieldtoken@serv=email" +
                "&token@serv=$privateToken" +
                "&email=${user.email?.encode(Charsets.UTF_8)}" +
                "&snuserid=$userSnId" +
                "&snid=${getSnIdForProvider(identityProvider)}" +
                "&sntoken=$snToken" +
                "&birthday=${formattedDob?.encode(Charsets.UTF_8) ?: ""}" +
                "&preferencias=${prefsFormatted.otherPrefs.encode(Charsets.UTF_8)}" +
                "&robinson=${prefsFormatted.robinson}" +
                "&robinson3=${prefsFormatted.robinson3}" +
                "&titular=${prefsFormatted.titular}" +
                "&prod=PROD"

        val linkUserRSFeed = UserAddRSFeed(FeedConfig(
            loadingStrategy = LoadingStrategy.NETWORK_ONLY,
            provider = HttpFeed(AdvertRequest(
                "UserAddRSFeed",
                strUrl,
                headerBuilder = AdvertRequestBody(contentType = "application/json")
            ))
        ))

        CoroutineScope(Dispatchers.Main).launch {
            AuthProviderProsarSignUpSocialMediaClosure(linkUserRSFeed, user, callback, identityProvider).invoke(this)
        }
    }

    /**
     * Fetches the service's record for an email. The callback may receive null UserInfo from the
     * closure.
     */
    internal fun getUserByEmail(email: String, callback: AsyncCompleteListener<UserInfo?>) {
        d("getUserByEmail $email")

        val privateToken = hashToken(email)

        val strUrl = "${config.appConfig.baseUrl}?" +
                "portal@serv=${config.appConfig.portalId}" +
                "&operation@serv=userGetByEmail" +
                "&fieldtoken@serv=email" +
                "&token@serv=$privateToken" +
                "&email=${email.encode(Charsets.UTF_8)}"

        val linkUserRSFeed = UserGetByEmailFeed(FeedConfig(
            loadingStrategy = LoadingStrategy.NETWORK_ONLY,
            provider = HttpFeed(AdvertRequest(
                "UserGetByEmailFeed",
                strUrl,
                headerBuilder = AdvertRequestBody(contentType = "application/json")
            ))
        ))

        CoroutineScope(Dispatchers.Main).launch {
            AuthProviderProsarGetUserByEmailClosure(linkUserRSFeed, email, callback).invoke(this)
        }
    }

    /**
     * Same lookup keyed by the service's user id. The token is hashed over the id, matching
     * fieldtoken@serv=userid, and the response is parsed with the same feed type as the email
     * lookup.
     */
    internal fun getUserByID(id: String, callback: AsyncCompleteListener<UserInfo?>) {
        val privateToken = hashToken(id)

        val strUrl = "${config.appConfig.baseUrl}?" +
                "portal@serv=${config.appConfig.portalId}" +
                "&operation@serv=userGetById" +
                "&fieldtoken@serv=userid" +
                "&token@serv=$privateToken" +
                "&userid=$id"

        val linkUserRSFeed = UserGetByEmailFeed(FeedConfig(
            loadingStrategy = LoadingStrategy.NETWORK_ONLY,
            provider = HttpFeed(AdvertRequest(
                "UserGetByID",
                strUrl,
                headerBuilder = AdvertRequestBody(contentType = "application/json")
            ))
        ))

        CoroutineScope(Dispatchers.Main).launch {
            AuthProviderProsarGetUserByIDClosure(linkUserRSFeed, id, callback).invoke(this)
        }
    }

    /**
     * The callback receives null when availability cannot be determined, true when the email is
     * free and false when it is taken. onUserExistsResult and loginSignUpEmail both branch on
     * these three cases.
     */
    private fun isUserEmailAvailable(email: String, callback: AsyncCompleteListener<Boolean?>) {
        d("isUserEmailAvailable $email")
        val privateToken = hashToken(email)

        val strUrl = "${config.appConfig.baseUrl}?" +
                "portal@serv=${config.appConfig.portalId}" +
                "&operation@serv=availableUserEmail" +
                "&fieldtoken@serv=email" +
                "&token@serv=$privateToken" +
                "&email=${email.encode(Charsets.UTF_8)}"

        val availableUserEmailFeed = AvailableUserEmailFeed(FeedConfig(
            loadingStrategy = LoadingStrategy.NETWORK_ONLY,
            provider = HttpFeed(AdvertRequest(
                "AvailableUserEmailFeed",
                strUrl,
                headerBuilder = AdvertRequestBody(contentType = "application/json")
            ))
        ))

        CoroutineScope(Dispatchers.Main).launch {
            AuthProviderProsarIsUserEmailAvailableClosure(availableUserEmailFeed, email, callback).invoke(this)
        }
    }

    /**
     * False when there is no current user, because a null provider never equals a non-null name.
     */
    override fun isCurrentUserUsingProvider(providerName: String): Boolean {
        return userManager.getUser()?.provider == providerName
    }

    /**
     * Public
     */

    fun getContext() = contextRef?.get()

    /**
     * Replaces the config and user manager. The manager is initialised, given a fresh user and set
     * up only when a context is available from init. Without one, the callback is never called.
     */
    override fun setConfig(config: AuthProviderConfig, callback: AsyncCompleteListener<Boolean>) {
        this.config = config
        userManager = config.userManagerType
        getContext()?.let {
            userManager.init(it, config.dbProvider, config.userFactory, this)
            userManager.assignNewUser()
            userManager.setupUser(this, callback = callback)
        }
    }

    /**
     * A blank email is rejected at once with an empty provider list and IllegalArgumentException,
     * without a network call.
     */
    override fun getProvidersForEmail(email: String, callback: AsyncCompleteListener<Pair<List<String>, Exception?>>) {
        d("getProvidersForEmail $email")
        if (email.isNullOrEmpty()) {
            w("email is empty")
            callback.onAsyncComplete(Pair(listOf(), java.lang.IllegalArgumentException("email is empty")))
            return
        }
        isUserEmailAvailable(email) { onUserExistsResult(callback, it) }
    }

    override fun login(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>) {
    }

    /**
     * Only the social providers have an IdP session to end. The other providers do nothing here.
     */
    override fun logoutProvider(provider: IdpProviders) {
        when (provider) {
            IdpProviders.EMAIL_LINK -> {
            }
            IdpProviders.EMAIL -> {
            }
            IdpProviders.FACEBOOK -> config.idpProviderFacebook?.logout()
            IdpProviders.GOOGLE -> config.idpProviderGoogle?.logout()
            IdpProviders.FIREBASE_ANONYMOUS -> {
            }
        }
    }

    /**
     * Email users go through the availability check. Google and Facebook users go through their
     * configured IdP, or get an error response when it is missing. Any other provider name matches
     * no branch, so the callback is not invoked.
     */
    override fun loginSignUp(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>) {
        d("loginSignUp $user")
        when (user.provider) {
            IdpProviders.EMAIL.providerName -> loginSignUpEmail(user, callback)
            IdpProviders.GOOGLE.providerName,
            IdpProviders.FACEBOOK.providerName -> {
                val idp = getIdpProviderByName(user.provider)
                if (idp != null)
                    loginSignUpFacebook(user, callback, idp)
                else {
                    e("${user.provider} idp provider not available please add to the configuration")
                    callback.onAsyncComplete(AIMAuthLoginSignUpResponse(
                        null,
                        null,
                        java.lang.Exception("${user.provider} idp provider not available please add to the configuration")
                    ))
                }
            }
        }
    }

    /**
     * Same routing as loginSignUp, except that social users are handed to PrivacyTokenCallback
     * instead of TokenLoginCallback.
     */
    override fun signUp(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>) {
        d("signUp $user")
        when (user.provider) {
            IdpProviders.EMAIL.providerName -> loginSignUpEmail(user, callback)
            IdpProviders.GOOGLE.providerName, IdpProviders.FACEBOOK.providerName -> {
                val idp = getIdpProviderByName(user.provider)
                if (idp != null)
                    idp.loginSignUp(PrivacyTokenCallback(callback, idp, user))
                else {
                    e("${user.provider} idp provider not available please add to the configuration")
                    callback.onAsyncComplete(AIMAuthLoginSignUpResponse(
                        null,
                        null,
                        java.lang.Exception("${user.provider} idp provider not available please add to the configuration")
                    ))
                }
            }
        }
    }

    /**
     * Requires a current user with an email. Otherwise it reports false with an exception and
     * sends nothing.
     */
    override fun sendEmailVerificationRequest(callback: AsyncCompleteListener<Pair<Boolean, Exception?>>) {
        val email = userManager.getUser()?.email
        if (email == null) {
            e("Error sending email verification, user email cannot be null")
            callback.onAsyncComplete(Pair(false, Exception("User email is null")))
            return
        }
        // Any activation state counts as success, so the caller gets true once the closure reports
        // back.
        sendEmailVerificationRequest(email) { onVerificationSent(callback, it) }
    }

    /**
     * No result reaches the caller. The request is only launched, and the closure gets the feed
     * and email.
     */
    override fun sendPasswordReset(email: String) {
        d("Sending password reset for $email ...")

        val privateToken = hashToken(email)

        val strUrl = "${config.appConfig.baseUrl}?" +
                "portal@serv=${config.appConfig.portalId}" +
                "&operation@serv=sendMailRecoverPwd" +
                "&fieldtoken@serv=email" +
                "&token@serv=$privateToken" +
                "&email=${email.encode(Charsets.UTF_8)}"

        val recoverPwdFeed = SendMailRecoverPWDFeed(FeedConfig(
            loadingStrategy = LoadingStrategy.NETWORK_ONLY,
            provider = HttpFeed(AdvertRequest(
                "UserLoginFeed",
                strUrl,
                headerBuilder = AdvertRequestBody(contentType = "application/json")
            ))
        ))

        CoroutineScope(Dispatchers.Main).launch {
            AuthProviderProsarSendPasswordResetClosure(recoverPwdFeed, email).invoke(this)
        }
    }

    /**
     * Checks verification by sending the activation-mail request and reading the state it returns,
     * so each check also triggers that request. With no current user, an empty email is sent.
     */
    override fun isCurrentUserEmailVerified(callback: AsyncCompleteListener<Pair<Boolean, Exception?>>) {
        d("isCurrentUserEmailVerified ${userManager.getUser()?.email}")
        val email = userManager.getUser()?.email ?: ""
        sendEmailVerificationRequest(email) { onActivationStateReceived(callback, it) }
    }

    /**
     * Never null. An EmptyUser stands in while the manager has no user.
     */
    override val user: User get() = userManager.getUser() ?: EmptyUser()

    /**
     * Deletion is requested as an unsubscribe mail for the current user's email, or the empty
     * string when there is none.
     */
    override fun deleteUser(callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>, extras: Bundle) {
        d("deleteUser")
        val email = userManager.getUser()?.email ?: ""

        val privateToken = hashToken(email)

        val strUrl = "${config.appConfig.baseUrl}?" +
                "portal@serv=${config.appConfig.portalId}" +
                "&operation@serv=sendMailBaja" +
                "&fieldtoken@serv=email" +
                "&token@serv=$privateToken" +
                "&email=${email.encode(Charsets.UTF_8)}"

        val deleteUserFeed = SendMailUnsubscribeFeed(FeedConfig(
            loadingStrategy = LoadingStrategy.NETWORK_ONLY,
            provider = HttpFeed(AdvertRequest(
                "SendMailUnsubscribeFeed",
                strUrl,
                headerBuilder = AdvertRequestBody(contentType = "application/json")
            ))
        ))

        CoroutineScope(Dispatchers.Main).launch {
            AuthProviderProsarDeleteUserClosure(deleteUserFeed, callback).invoke(this)
        }
    }

    /**
     * Both checks require a completed sign-up. With sign-up complete, exactly one of these two is
     * true. With sign-up incomplete, both are false.
     */
    override fun isLoggedInButNotVerified() =
        userManager.isUserSignUpComplete() && needsEmailVerificationAsCurrentUserIsPayMethod()

    override fun isLoggedInAndVerified() =
        userManager.isUserSignUpComplete() && !needsEmailVerificationAsCurrentUserIsPayMethod()

    /**
     * Clears the local user first and then ends any Google and Facebook sessions. An IdP missing
     * from the config is skipped.
     */
    override fun logout() {
        userManager.logout()
        config.idpProviderGoogle?.logout()
        config.idpProviderFacebook?.logout()
    }

    override fun linkUser(user: User, linkTo: IdpProviderIdentity, callback: AsyncCompleteListener<AuthResult>) {
    }

    override fun completeSignUpForUser(user: User, callback: WriteCallback) {
        d("completeSignUpForUser $user")
        userManager.completeSignUpForUser(user)
        // The user store issues the write and reports no result, so the caller is told once it is
        // issued, as the store's deleteUser does.
        callback.onWriteComplete(true)
    }

    /**
     * Marks the request on the given user object and, separately, in the user manager.
     */
    override fun setEmailVerificationRequestSent(user: User) {
        d("setEmailVerificationRequestSent $user")
        user.setEmailVerificationRequestSent(true)
        userManager.setEmailVerificationRequestSent()
    }

    override fun emailVerificationRequestSent(): Boolean {
        return userManager.emailVerificationRequestSent()
    }

    /**
     * Example: with a 3-day deadline and an account created 302,400 seconds (3.5 days) ago, the
     * integer division gives 3, and 3 >= 3 means expired. At 2.9 days the result is 2, so not yet
     * expired.
     */
    override fun emailVerificationDeadlineExpired(): Boolean {
        val days = getEmailVerificationDeadline()
        // A deadline of 0 days means verification is due from the moment of sign-up.
        if (days == 0)
            return true
        // The current time is converted to seconds, so the creation date is treated as epoch
        // seconds. Whole days are truncated toward zero.
        return ((System.currentTimeMillis() / 1000 - userManager.getCurrentUserCreateDate()) / 86400).toInt() >= days
    }

    /**
     * No login or delete step is ever left pending by this provider, so the matching completion
     * methods do nothing.
     */
    override fun isPendingLoginSignUpOperation() = false
    override fun completePendingLoginSignUpOperation(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>) {}

    override fun isPendingDeleteUserOperation() = false
    override fun completePendingDeleteUserOperation(user: User, callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>) {}

    /**
     * A listener added twice is kept once. The contains check and the add are separate steps, so
     * two threads adding the same listener at once could both pass the check.
     */
    override fun addUserValueEventListener(listener: UserListener) {
        if (userListeners.contains(listener)) return
        userListeners.add(listener)
    }

    override fun removeUserValueEventListener(listener: UserListener) {
        userListeners.remove(listener)
    }

    /**
     * Fans the user manager's change out to every registered listener, in registration order.
     */
    override fun onDataChange(user: User?) {
        userListeners.forEach { l -> l.onDataChange(user) }
    }

    override fun onCancelled() {
        userListeners.forEach { l -> l.onCancelled() }
    }

    /**
     * Attaches a social identity to the existing account for the user's email, using the same
     * snid, snuserid and sntoken fields as social login. The closure receives the user and the IdP
     * along with the callback.
     */
    internal fun linkUser(user: User, linkTo: IdpProvider, snUserId: String, snToken: String, callback: AsyncCompleteListener<AuthResult>) {
        val userEmail = user.email ?: ""
        val privateToken = hashToken(userEmail)

        val strUrl = "${config.appConfig.baseUrl}?" +
                "portal@serv=${config.appConfig.portalId}" +
                "&operation@serv=userAttachRS" +
                "&fieldtoken@serv=email" +
                "&token@serv=$privateToken" +
                "&email=${userEmail.encode(Charsets.UTF_8)}" +
                "&snid=${getSnIdForProvider(linkTo)}" +
                "&snuserid=$snUserId" +
                "&sntoken=$snToken"

        val linkUserRSFeed = UserAttachRSFeed(FeedConfig(
            loadingStrategy = LoadingStrategy.NETWORK_ONLY,
            provider = HttpFeed(AdvertRequest(
                "UserAttachRSFeed",
                strUrl,
                headerBuilder = AdvertRequestBody(contentType = "application/json")
            ))
        ))

        CoroutineScope(Dispatchers.Main).launch {
            AuthProviderProsarLinkUserClosure(linkUserRSFeed, user, linkTo, callback).invoke(this)
        }
    }
}
