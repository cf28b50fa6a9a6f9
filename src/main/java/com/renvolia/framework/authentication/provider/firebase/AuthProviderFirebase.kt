package com.renvolia.framework.authentication.provider.firebase

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.renvolia.framework.base.authentication.AIMAuthDeleteUserResponse
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpLoginResult
import com.renvolia.framework.base.authentication.idp.IdpProvider
import com.renvolia.framework.base.authentication.idp.IdpProviderIdentity
import com.renvolia.framework.base.authentication.idp.IdpProviders

import app.auth.BaseAuthManager
import app.auth.presenter.AsyncCompleteListener
import app.auth.presenter.AuthResult as AIMAuthResult
import app.logging3.d
import app.logging3.e
import app.user.User
import app.user.UserListener
import app.user.WriteCallback
import app.user2.EmptyUser
import auth2.UserManager
import password.PasswordDialogFragment

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Firebase back end of AuthManager: e-mail/password, e-mail link, Google, Facebook and anonymous
 * users, with the user record kept by config.userManagerType.
 */
object AuthProviderFirebase : BaseAuthManager<FirebaseAuthConfig>(), UserListener {

    private const val PREFS_NAME = "firebase_auth"
    private const val PREF_PENDING_EMAIL = "pendingEmail"
    private const val PREF_PENDING_OPERATION = "pendingOperation"

    private var contextRef: WeakReference<Context>? = null
    val context: Context? get() = contextRef?.get()

    override var config: FirebaseAuthConfig = FirebaseAuthConfig.defaultConfig

    var firebaseAuth: FirebaseAuth? = null

    private val userListeners = CopyOnWriteArrayList<UserListener>()

    internal lateinit var userManager: UserManager<*>

    fun init(context: Context) {
        d(this, "init")
        contextRef = WeakReference(context)
    }

    override fun setConfig(config: FirebaseAuthConfig, callback: AsyncCompleteListener<Boolean>) {
        this.config = config
        firebaseAuth = FirebaseAuth.getInstance()
        userManager = config.userManagerType
        context?.let {
            userManager.init(it, config.dbProvider, config.userFactory, this)
            userManager.assignNewUser()
            userManager.setupUser(getCurrentUser(), this, callback)
        }
    }

    fun getCurrentUser(): FirebaseUser? = firebaseAuth?.currentUser

    override val user: User get() = userManager.getUser() ?: EmptyUser()

    // --------------------------------------------------------------------------------------------

    /**
     * Sets up the local user from a finished Firebase sign in and reports it, or the localised
     * error, to the listener.
     */
    fun handleLoginSignUpResult(
        user: User,
        task: Task<AuthResult>,
        listener: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
        type: AIMAuthLoginSignUpResponse.LoginOrSignUp
    ) {
        if (!task.isSuccessful) {
            e(this, "Firebase $type failed: ${task.exception}")
            val err = resolveAndLocaliseException(task.exception, config.languageStrings)
            listener.onAsyncComplete(AIMAuthLoginSignUpResponse(null, type, Exception(err)))
            return
        }
        userManager.getUser()?.initFromUser(user)
        userManager.setupUser(task.result?.user, this) {
            listener.onAsyncComplete(AIMAuthLoginSignUpResponse(userManager.getUser(), type, null))
        }
    }

    /**
     * The message the user sees for a Firebase error, in the configured language.
     */
    fun resolveAndLocaliseException(exception: Exception?, strings: FirebaseLanguageStrings): String? {
        val code = (exception as? FirebaseAuthException)?.errorCode
        return when (code) {
            "ERROR_INVALID_CREDENTIAL" -> strings.firebaseInvalidCredential
            "ERROR_INVALID_EMAIL" -> strings.firebaseBadlyFormattedEmail
            "ERROR_WRONG_PASSWORD" -> strings.firebaseInvalidPassword
            "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL" -> strings.firebaseAccountAlreadyExistsWithDifferentCredentials
            "ERROR_EMAIL_ALREADY_IN_USE", "ERROR_CREDENTIAL_ALREADY_IN_USE" -> strings.firebaseEmailAddressIsAlreadyInUseByAnotherAccount
            "ERROR_USER_DISABLED" -> strings.firebaseAccountDisabled
            "ERROR_USER_NOT_FOUND" -> strings.firebaseUserNotFound
            "ERROR_WEAK_PASSWORD" -> strings.firebaseWeakPassword
            "ERROR_INVALID_ACTION_CODE", "ERROR_EXPIRED_ACTION_CODE" -> strings.firebaseExpiredEmailLink
            else -> exception?.message
        }
    }

    /**
     * Tells the listener whether the email can sign in with the provider.
     */
    private fun isEmailRegisteredWithProvider(email: String, providerName: String, listener: AsyncCompleteListener<Pair<Boolean, Exception?>>) {
        val check = SignInMethodCheckCallback(providerName, listener, email)
        firebaseAuth?.fetchSignInMethodsForEmail(email)?.addOnCompleteListener(SignInMethodsFetcher({ check.onAsyncComplete(it) }, email))
    }

    fun loginWithEmailPassword(user: User, email: String, password: String, listener: AsyncCompleteListener<AIMAuthLoginSignUpResponse>) {
        firebaseAuth?.signInWithEmailAndPassword(email, password)?.addOnCompleteListener {
            handleLoginSignUpResult(user, it, listener, AIMAuthLoginSignUpResponse.LoginOrSignUp.LOG_IN)
        }
    }

    fun createUserWithEmail(user: User, email: String, password: String, listener: AsyncCompleteListener<AIMAuthLoginSignUpResponse>) {
        val currentUser = getCurrentUser()
        // An anonymous user keeps its account and becomes the registered one.
        val task = if (currentUser != null && currentUser.isAnonymous) currentUser.linkWithCredential(EmailAuthProvider.getCredential(email, password))
            else firebaseAuth?.createUserWithEmailAndPassword(email, password)
        task?.addOnCompleteListener {
            handleLoginSignUpResult(user, it, listener, AIMAuthLoginSignUpResponse.LoginOrSignUp.SIGN_UP)
        }
    }

    /**
     * Links an anonymous user with the credential or signs in with it, once the email is known.
     */
    fun signUpWithCredential(credential: AuthCredential, user: User, listener: AsyncCompleteListener<AIMAuthLoginSignUpResponse>, email: String?, identity: IdpProviders) {
        user.email = email
        val callback = CredentialLinkCallback(credential, identity, user, listener)
        if (email.isNullOrEmpty()) callback.onAsyncComplete(Pair(false, null))
        else isEmailRegisteredWithProvider(email, identity.providerName, callback)
    }

    fun signInWithEmailLink(auth: FirebaseAuth, email: String, emailLink: String, listener: AsyncCompleteListener<AIMAuthLoginSignUpResponse>, user: User) {
        auth.signInWithEmailLink(email, emailLink).addOnCompleteListener {
            handleLoginSignUpResult(user, it, listener, AIMAuthLoginSignUpResponse.LoginOrSignUp.LOG_IN)
        }
    }

    fun linkAnonymousWithEmailLink(currentUser: FirebaseUser, auth: FirebaseAuth, email: String, emailLink: String, listener: AsyncCompleteListener<AIMAuthLoginSignUpResponse>, user: User) {
        currentUser.linkWithCredential(EmailAuthProvider.getCredentialWithLink(email, emailLink)).addOnCompleteListener {
            if (it.isSuccessful) handleLoginSignUpResult(user, it, listener, AIMAuthLoginSignUpResponse.LoginOrSignUp.SIGN_UP)
            else signInWithEmailLink(auth, email, emailLink, listener, user)
        }
    }

    // E-mail link -------------------------------------------------------------------------------

    private val prefs get() = context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private fun pendingOperation() = EmailLinkOperation.byOperationName(prefs?.getString(PREF_PENDING_OPERATION, null))

    private fun launchLink() = config.lifecycleManager?.getAppLaunchUri()?.toString()

    private fun isPendingOperation(operation: EmailLinkOperation): Boolean {
        val link = launchLink() ?: return false
        return pendingOperation() == operation && firebaseAuth?.isSignInWithEmailLink(link) == true
    }

    /**
     * Sends the sign in link for the operation; the operation is completed when the app is opened
     * with the link.
     */
    private fun sendEmailLink(email: String, operation: EmailLinkOperation, onSent: (Exception?) -> Unit) {
        val settings = config.emailLinkConfiguration
        val builder = ActionCodeSettings.newBuilder()
            .setUrl("${settings?.redirectUrl}?operation=${operation.getOperationName()}")
            .setHandleCodeInApp(true)
        settings?.androidPackageName?.let { builder.setAndroidPackageName(it, true, null) }
        settings?.iOSBundleId?.let { builder.setIOSBundleId(it) }
        settings?.linkDomain?.let { builder.setLinkDomain(it) }
        prefs?.edit()?.putString(PREF_PENDING_EMAIL, email)?.putString(PREF_PENDING_OPERATION, operation.getOperationName())?.apply()
        firebaseAuth?.sendSignInLinkToEmail(email, builder.build())?.addOnCompleteListener { onSent(it.exception) }
    }

    private fun takePendingLink(): Pair<String, String>? {
        val link = launchLink()
        val email = prefs?.getString(PREF_PENDING_EMAIL, null)
        config.lifecycleManager?.clearAppLaunchUri()
        prefs?.edit()?.remove(PREF_PENDING_EMAIL)?.remove(PREF_PENDING_OPERATION)?.apply()
        return if (link != null && email != null) Pair(email, link) else null
    }

    override fun isPendingLoginSignUpOperation() = isPendingOperation(EmailLinkOperation.LOGIN_SIGNUP)

    override fun completePendingLoginSignUpOperation(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>) {
        val auth = firebaseAuth
        val (email, link) = takePendingLink() ?: return callback.onAsyncComplete(
            AIMAuthLoginSignUpResponse(null, null, Exception(config.languageStrings.firebaseExpiredEmailLink)))
        if (auth == null) return
        user.email = email
        isEmailRegisteredWithProvider(email, IdpProviders.EMAIL_LINK.providerName, RegistrationResultHandler(auth, email, link, callback, user))
    }

    override fun isPendingDeleteUserOperation() = isPendingOperation(EmailLinkOperation.DELETE_USER)

    override fun completePendingDeleteUserOperation(user: User, callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>) {
        val (email, link) = takePendingLink() ?: return callback.onAsyncComplete(
            AIMAuthDeleteUserResponse(AIMAuthDeleteUserResponse.Result.FAIL, Exception(config.languageStrings.firebaseExpiredEmailLink)))
        reauthenticateAndDelete(EmailAuthProvider.getCredentialWithLink(email, link), callback)
    }

    // Login / sign up ---------------------------------------------------------------------------

    override fun loginSignUp(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>) {
        d(this, "loginSignUp $user")
        val email = user.email ?: ""
        when (user.provider) {
            IdpProviders.EMAIL.providerName -> isEmailRegisteredWithProvider(email, IdpProviders.EMAIL.providerName,
                EmailRegistrationCallback(email, callback, user, user.password ?: ""))
            IdpProviders.EMAIL_LINK.providerName -> {
                config.lifecycleManager?.observeAppLaunchUri(LoginSignUpUriHandler(user, callback))
                sendEmailLink(email, EmailLinkOperation.LOGIN_SIGNUP) {
                    callback.onAsyncComplete(AIMAuthLoginSignUpResponse(null, AIMAuthLoginSignUpResponse.LoginOrSignUp.PENDING, it))
                }
            }
            IdpProviders.GOOGLE.providerName -> config.idpProviderGoogle?.let { it.loginSignUp(GoogleCredentialCallback(callback, it, user)) }
                ?: idpMissing(user, callback)
            IdpProviders.FACEBOOK.providerName -> config.idpProviderFacebook?.let { it.loginSignUp(FacebookCredentialCallback(callback, it, user)) }
                ?: idpMissing(user, callback)
            IdpProviders.FIREBASE_ANONYMOUS.providerName -> firebaseAuth?.signInAnonymously()?.addOnCompleteListener {
                handleLoginSignUpResult(user, it, callback, AIMAuthLoginSignUpResponse.LoginOrSignUp.SIGN_UP)
            }
        }
    }

    private fun idpMissing(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>) {
        e(this, "${user.provider} idp provider not available please add to the configuration")
        callback.onAsyncComplete(AIMAuthLoginSignUpResponse(null, null,
            Exception("${user.provider} idp provider not available please add to the configuration")))
    }

    override fun signUp(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>) = loginSignUp(user, callback)

    override fun login(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>) = loginSignUp(user, callback)

    override fun getProvidersForEmail(email: String, aimAuthAsyncTaskCallback: AsyncCompleteListener<Pair<List<String>, Exception?>>) {
        d(this, "getProvidersForEmail $email")
        if (email.isEmpty()) {
            aimAuthAsyncTaskCallback.onAsyncComplete(Pair(listOf(), IllegalArgumentException("email is empty")))
            return
        }
        firebaseAuth?.fetchSignInMethodsForEmail(email)?.addOnCompleteListener(SignInMethodsFetcher({ result ->
            val names = result.first.orEmpty().map {
                when (it) {
                    GoogleAuthProvider.PROVIDER_ID -> IdpProviders.GOOGLE.providerName
                    FacebookAuthProvider.PROVIDER_ID -> IdpProviders.FACEBOOK.providerName
                    else -> it
                }
            }
            aimAuthAsyncTaskCallback.onAsyncComplete(Pair(names, result.second))
        }, email))
    }

    /**
     * Links the current Firebase user with the identity; e-mail takes the user's password, Google
     * and Facebook their token.
     */
    override fun linkUser(user: User, linkTo: IdpProviderIdentity, callback: AsyncCompleteListener<AIMAuthResult>) {
        credentialFor(user, linkTo, idpProviderFor(linkTo)) { credential, exception ->
            val currentUser = getCurrentUser()
            if (credential == null || currentUser == null) {
                callback.onAsyncComplete(AIMAuthResult(user, false, exception ?: Exception("Could not retrieve credential")))
                return@credentialFor
            }
            currentUser.linkWithCredential(credential).addOnCompleteListener {
                val err = it.exception?.let { ex -> Exception(resolveAndLocaliseException(ex, config.languageStrings)) }
                callback.onAsyncComplete(AIMAuthResult(user, it.isSuccessful, err))
            }
        }
    }

    private fun idpProviderFor(identity: IdpProviderIdentity?) = when (identity) {
        IdpProviders.GOOGLE -> config.idpProviderGoogle
        IdpProviders.FACEBOOK -> config.idpProviderFacebook
        else -> null
    }

    private fun credentialFor(user: User, identity: IdpProviderIdentity, identityProvider: IdpProvider?, result: (AuthCredential?, Exception?) -> Unit) {
        when (identity) {
            IdpProviders.EMAIL -> result(EmailAuthProvider.getCredential(user.email ?: "", user.password ?: ""), null)
            IdpProviders.GOOGLE, IdpProviders.FACEBOOK -> identityProvider?.getAccessIDToken { (login: IdpLoginResult?, exception: Exception?) ->
                val token = login?.token
                result(if (token == null) null else if (identity == IdpProviders.GOOGLE) GoogleAuthProvider.getCredential(token, null)
                    else FacebookAuthProvider.getCredential(token), exception)
            } ?: result(null, Exception("${identity.providerName} idp provider not available please add to the configuration"))
            else -> result(null, null)
        }
    }

    // Delete ------------------------------------------------------------------------------------

    override fun deleteUser(callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>, extras: Bundle) {
        d(this, "deleteUser")
        val current = userManager.getUser()
        val identity = IdpProviders.byProviderName(current?.provider)
        if (current == null || identity == null) {
            callback.onAsyncComplete(AIMAuthDeleteUserResponse(AIMAuthDeleteUserResponse.Result.FAIL, null))
            return
        }
        deleteUserWithReauth(current, identity, idpProviderFor(identity), callback)
    }

    /**
     * Firebase deletes only a recently signed in user, so the user signs in again first: with the
     * password (asked for when unknown), the Google / Facebook token or a new e-mail link.
     */
    fun deleteUserWithReauth(user: User, identity: IdpProviderIdentity, identityProvider: IdpProvider?, listener: AsyncCompleteListener<AIMAuthDeleteUserResponse>) {
        when {
            IdpProviders.FIREBASE_ANONYMOUS == identity -> userManager.deleteUser(getCurrentUser(), deleted(listener))
            IdpProviders.EMAIL_LINK == identity -> {
                config.lifecycleManager?.observeAppLaunchUri(DeleteUserUriHandler(user, listener))
                sendEmailLink(user.email ?: "", EmailLinkOperation.DELETE_USER) {
                    listener.onAsyncComplete(AIMAuthDeleteUserResponse(
                        if (it == null) AIMAuthDeleteUserResponse.Result.PENDING else AIMAuthDeleteUserResponse.Result.FAIL, it))
                }
            }
            IdpProviders.EMAIL == identity && user.password == null -> {
                val activity = config.lifecycleManager?.currentActivity as? FragmentActivity
                if (activity == null) {
                    listener.onAsyncComplete(AIMAuthDeleteUserResponse(AIMAuthDeleteUserResponse.Result.FAIL, null))
                    return
                }
                val dialog = PasswordDialogFragment(config.languageStrings)
                dialog.setListener(ReauthenticationCallback(user, identity, identityProvider, listener))
                dialog.show(activity.supportFragmentManager, "confirmPassword")
            }
            else -> credentialFor(user, identity, identityProvider) { credential, exception ->
                if (credential == null) listener.onAsyncComplete(AIMAuthDeleteUserResponse(AIMAuthDeleteUserResponse.Result.FAIL, exception))
                else reauthenticateAndDelete(credential, listener)
            }
        }
    }

    private fun reauthenticateAndDelete(credential: AuthCredential, listener: AsyncCompleteListener<AIMAuthDeleteUserResponse>) {
        val currentUser = getCurrentUser() ?: return listener.onAsyncComplete(
            AIMAuthDeleteUserResponse(AIMAuthDeleteUserResponse.Result.FAIL, null))
        currentUser.reauthenticate(credential).addOnCompleteListener {
            if (it.isSuccessful) userManager.deleteUser(currentUser, deleted(listener))
            else listener.onAsyncComplete(AIMAuthDeleteUserResponse(AIMAuthDeleteUserResponse.Result.FAIL,
                Exception(resolveAndLocaliseException(it.exception, config.languageStrings))))
        }
    }

    /**
     * A deleted user is signed out before the listener hears of it.
     */
    private fun deleted(listener: AsyncCompleteListener<AIMAuthDeleteUserResponse>) = AsyncCompleteListener<AIMAuthDeleteUserResponse> {
        if (it.result == AIMAuthDeleteUserResponse.Result.SUCCESS) logout()
        listener.onAsyncComplete(it)
    }

    // E-mail verification -----------------------------------------------------------------------

    override fun sendEmailVerificationRequest(callback: AsyncCompleteListener<Pair<Boolean, Exception?>>) {
        val currentUser = getCurrentUser() ?: return callback.onAsyncComplete(Pair(false, Exception("User is null")))
        currentUser.sendEmailVerification().addOnCompleteListener { callback.onAsyncComplete(Pair(it.isSuccessful, it.exception)) }
    }

    override fun isCurrentUserEmailVerified(callback: AsyncCompleteListener<Pair<Boolean, Exception?>>) {
        val currentUser = getCurrentUser() ?: return callback.onAsyncComplete(Pair(false, null))
        currentUser.reload().addOnCompleteListener { callback.onAsyncComplete(Pair(currentUser.isEmailVerified, it.exception)) }
    }

    override fun setEmailVerificationRequestSent(user: User) {
        userManager.setEmailVerificationRequestSent(user)
    }

    override fun emailVerificationRequestSent() = userManager.emailVerificationRequestSent()

    override fun emailVerificationDeadlineExpired(): Boolean {
        val days = config.emailVerificationDeadline
        if (days == 0)
            return true
        return ((System.currentTimeMillis() / 1000 - userManager.getCurrentUserCreateDate()) / 86400).toInt() >= days
    }

    private fun needsEmailVerification() =
        isCurrentUserUsingProvider(IdpProviders.EMAIL.providerName) && getCurrentUser()?.isEmailVerified != true && emailVerificationDeadlineExpired()

    override fun isLoggedInAndVerified() = userManager.isUserSignUpComplete() && !needsEmailVerification()

    override fun isLoggedInButNotVerified() = userManager.isUserSignUpComplete() && needsEmailVerification()

    override fun isCurrentUserUsingProvider(providerName: String) = userManager.getUser()?.provider == providerName

    // Session -----------------------------------------------------------------------------------

    override fun sendPasswordReset(email: String) {
        d(this, "Sending password reset for $email ...")
        firebaseAuth?.sendPasswordResetEmail(email)
    }

    override fun completeSignUpForUser(user: User, callback: WriteCallback) {
        userManager.completeSignUpForUser(user, callback)
    }

    override fun logoutProvider(provider: IdpProviders) {
        when (provider) {
            IdpProviders.FACEBOOK -> config.idpProviderFacebook?.logout()
            IdpProviders.GOOGLE -> config.idpProviderGoogle?.logout()
            else -> {}
        }
    }

    override fun logout() {
        firebaseAuth?.signOut()
        userManager.logout()
        config.idpProviderGoogle?.logout()
        config.idpProviderFacebook?.logout()
    }

    override fun addUserValueEventListener(listener: UserListener) {
        if (userListeners.contains(listener)) return
        userListeners.add(listener)
    }

    override fun removeUserValueEventListener(listener: UserListener) {
        userListeners.remove(listener)
    }

    override fun onDataChange(user: User?) {
        userListeners.forEach { l -> l.onDataChange(user) }
    }

    override fun onCancelled() {
        userListeners.forEach { l -> l.onCancelled() }
    }
}
