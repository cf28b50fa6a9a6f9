/*
 * Drives a login and sign-up screen for email/password, email-link, Google, Facebook and anonymous
 * sign-in, and sends navigation decisions to an attached LoginSignUpView. Input comes from the
 * email and password LiveData fields. It is checked by the built-in or injected validators, copied
 * onto the shared user object, and passed to AuthManager. Each asynchronous call turns progress
 * on, and its listener turns progress off before handing the response to
 * handleLoginSignUpResponse. init must run first: it stores the user, the strings and the
 * validators that every later flow reads, and it registers the presenter with
 * ActivityLifecycleTracker, which onCleared undoes.
 */
package app.login3

import androidx.lifecycle.MutableLiveData
import app.auth.presenter.AsyncCompleteListener
import functions.Provider
import app.lifecycle.LifecycleCallbacks
import app.lifecycle2.ActivityLifecycleTracker
import app.logging3.debug
import app.logging3.error
import app.logging3.info
import app.resources6.AuthManager
import app.user.User
import app.user.WriteCallback
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProviders
import com.renvolia.framework.utils.extensions.isValidEmail
import progress.BaseProgressPresenter

open class LoginSignUpPresenter : BaseProgressPresenter<LoginSignUpPresenter.LoginSignUpView>(), LifecycleCallbacks {

    /**
     * Holds the texts that validateEmail and validatePassword write into emailError and
     * passwordError; callers can override either default through init.
     */
    class LoginStrings(val emailError: String = "Please enter a valid email address",
                       val passwordValidationError: String = "Please enter a password with 6 or more characters")

    companion object {
        val DEFAULT_LOGIN_SIGNUP_STRINGS = LoginStrings()
    }

    /**
     * Covers every navigation target the presenter can pick; all calls go through the nullable
     * view, so a detached view quietly drops them.
     */
    interface LoginSignUpView : BaseProgressPresenter.ProgressView<LoginSignUpPresenter> {
        override fun finish()
        override fun finishTask()
        override fun inProgress(inProgress: Boolean)
        fun showAlmostDone(user: User)
        fun showEmailLogin(email: String?)
        fun showEmailSignUp(email: String?)
        fun showEmailVerificationPage()
        fun showForgotPassword()
        override fun showHome()
        fun showWaitingForEmailLink()
    }

    // Ignores the result of the write
    class NoOpWriteCompleteListener internal constructor() : WriteCallback {
        override fun onWriteComplete(success: Boolean) {}
    }


    /**
     * When set, each validator replaces the built-in checks completely, and the error LiveData
     * fields are then left untouched.
     */
    private var emailPasswordValidator: Provider<Boolean>? = null
    private var emailLinkValidator: Provider<Boolean>? = null
    private var strings = DEFAULT_LOGIN_SIGNUP_STRINGS
    /**
     * This one object is mutated by the populate methods and by provider selection;
     * loginAnonymously can swap it for a fresh instance.
     */
    private var user: User? = null

    var email = MutableLiveData<String>()
    var emailError = MutableLiveData<String>()
    var password = MutableLiveData<String>()
    var passwordError = MutableLiveData<String>()

    /**
     * Shared by the Google, Facebook, anonymous and pending-operation flows, so they all end in
     * the same response handling.
     */
    private val loginResponseCallback = AsyncCompleteListener<AIMAuthLoginSignUpResponse> {
        onLoginSignUpResponse(it)
    }

    fun init(user: User?,
             strings: LoginStrings = DEFAULT_LOGIN_SIGNUP_STRINGS,
             formValidatorEmailPassword: Provider<Boolean>? = null,
             formValidatorEmailLink: Provider<Boolean>? = null) {
        // The fields are assigned before checkPendingLoginSignUp because it reads this.user; with
        // a null user no pending operation is resumed.
        this.user = user
        this.emailPasswordValidator = formValidatorEmailPassword
        this.emailLinkValidator = formValidatorEmailLink
        this.strings = strings
        checkPendingLoginSignUp()
        ActivityLifecycleTracker.addActivityLifeCycleCallback(this)
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters what init registered, so the tracker keeps no reference to a cleared
        // presenter.
        ActivityLifecycleTracker.removeActivityLifeCycleCallback(this)
    }

    override fun finish() {
        view?.finish()
    }

    override fun finishTask() {
        view?.finishTask()
    }

    override fun showHomePage() {
        view?.showHome()
    }

    // EMAIL --------------------------------------

    open fun onNext() {
        val value = email.value
        if (!value.isNullOrEmpty()) {
            email.value = value.trim { it <= ' ' }
        }
        validateAndShowEmailLoginOrSignUp()
    }

    /**
     * Same trimming as onNext, but this path validates the password too and logs in directly
     * without the provider lookup.
     */
    open fun onNextWithPassword() {
        val value = email.value
        if (!value.isNullOrEmpty()) {
            email.value = value.trim { it <= ' ' }
        }
        validateAndLoginEmail()
    }

    open fun validateAndShowEmailLoginOrSignUp() {
        debug("validate input")
        if (validateInput()) {
            debug("inputs valid check if should login or sign up via email")
            showEmailLoginOrSignUp(email.value)
        }
    }

    open fun showEmailLoginOrSignUp(email: String?) {
        // With no view attached, neither progress nor the provider lookup happens.
        if (view == null) return
        // The email is captured now, but onEmailRegisteredResult copies the current email.value
        // onto the user, and these two can differ if the field changed while waiting.
        val providerCallback = AsyncCompleteListener<Pair<List<String>, Exception?>> { onEmailRegisteredResult(email, it) }
        inProgress(true)
        AuthManager.getProvidersForEmail(email, providerCallback)
    }

    private fun onEmailRegisteredResult(email: String?, result: Pair<List<String>?, Exception?>) {
        inProgress(false)
        populateUser()
        handleIsRegisteredByEmailResult(result, email)
    }

    open fun handleIsRegisteredByEmailResult(result: Pair<List<String>?, Exception?>, email: String?) {
        //handle if exception or not first
        val exception = result.second
        if (exception != null) {
            // The cause's message is preferred over the exception's own; if both are null, an
            // empty toast is shown.
            val cause = exception.cause?.localizedMessage ?: exception.localizedMessage

            error("Error checking if email is registered, $cause")
            AuthManager.toast(cause ?: "")
            return
        }

        //there is no exception
        //if the account isn't registered by any provider (null or empty list), show emailSignUp page
        val providers = result.first
        // For example, an empty or null list leads to sign-up, a list containing EMAIL's provider
        // name leads to login, and any other non-empty list leads to the conflict toast.
        if (providers.isNullOrEmpty()) {
            debug("email is not registered show email sign up page")
            showEmailSignUp(email)
            return
        }

        //the account is registered
        //if the account is registered by email, show emailLogin page
        if (providers.contains(IdpProviders.EMAIL.providerName))
        {
        debug("email is registered show email login page")
        showEmailLogin(email)
    } else {  //if the account isn't registered by email but is registered by other providers (e.g google, facebook) show error message
        debug("Account already exists with the same email on another provider")
        AuthManager.toast(
                AuthManager.languageStrings.firebaseAccountAlreadyExistsWithDifferentCredentials
        )
    }
    }

    open fun showEmailSignUp(email: String?) {
        view?.showEmailSignUp(email)
    }

    open fun showEmailLogin(email: String?) {
        view?.showEmailLogin(email)
    }

    open fun validateAndLoginEmail() {
        debug("validate input")
        if (validateInputWithPassword()) {
            debug("inputs valid login")
            debug("populate user")
            // Sets provider and password and then the email, so loginEmail receives a fully
            // populated shared user.
            populateUserWithPassword()
            loginEmail(user)
        }
    }

    open fun populateUserWithPassword() {
        user?.provider = IdpProviders.EMAIL.providerName
        user?.password = this.password.value
        populateUser()
    }

    open fun populateUser() {
        user?.email = email.value
    }

    open fun loginEmail(user: User?) {
        // A null user ends the flow before progress is shown.
        user ?: return
        val loginResponse = AsyncCompleteListener<AIMAuthLoginSignUpResponse> {
            onLoginResponse(it)
        }
        inProgress(true)
        AuthManager.loginUser(user, loginResponse)
    }

    private fun onLoginResponse(response: AIMAuthLoginSignUpResponse) {
        inProgress(false)
        handleLoginSignUpResponse(response)
    }

    // ------ EMAIL LINK --------------

    open fun onForgotPassword() {
        view?.showForgotPassword()
    }

    open fun validateAndLoginEmailLink() {
        debug("validate input")
        // Email-link validation needs only a valid email unless emailLinkValidator is supplied.
        if (validateInputForEmailLink()) {
            debug("inputs valid login")
            populateUserForEmailLink()
            loginSignUpEmailLink(user)
        }
    }

    open fun populateUserForEmailLink() {
        user?.provider = IdpProviders.EMAIL_LINK.providerName
        // The password is copied even for email-link login; it may be null if the field was never
        // filled.
        user?.password = this.password.value
        populateUser()
    }

    open fun loginSignUpEmailLink(user: User?) {
        user ?: return
        val loginResponse = AsyncCompleteListener<AIMAuthLoginSignUpResponse> {
            onEmailLinkResponse(it)
        }
        inProgress(true)
        // Uses loginSignUpUser, not loginUser, so one request covers both existing and new
        // accounts.
        AuthManager.loginSignUpUser(user, loginResponse)
    }

    private fun onEmailLinkResponse(response: AIMAuthLoginSignUpResponse) {
        inProgress(false)
        handleLoginSignUpResponse(response)
    }


    // ----- LOGIN
    open fun validateInputWithPassword(): Boolean {
        // A supplied validator decides alone; otherwise both checks run even if the email fails,
        // so both error fields are refreshed together.
        return if (emailPasswordValidator != null) {
            emailPasswordValidator?.invoke() ?: false
        } else {
            val emailValid = validateEmail()
            val passwordValid = validatePassword(password.value)
            emailValid && passwordValid
        }
    }

    open fun validateInput(): Boolean {
        // The email-only path also consults emailPasswordValidator, so a custom validator must
        // suit both the email step and the password step.
        return if (emailPasswordValidator != null) {
            emailPasswordValidator?.invoke() ?: false
        } else {
            validateEmail()
        }
    }

    open fun validateInputForEmailLink(): Boolean {
        return if (emailLinkValidator != null) {
            emailLinkValidator?.invoke() ?: false
        } else {
            validateEmail()
        }
    }

    open fun validateEmail(): Boolean {
        val emailText = email.value
        // Writing null to emailError on success clears any error shown earlier.
        return if ((emailText == null || emailText.isEmpty()) || !emailText.isValidEmail()) {
            debug("email is not valid")
            emailError.value = getEmailValidationError()
            false
        } else {
            debug("email is valid")
            emailError.value = null
            true
        }
    }

    open fun validatePassword(password: String?): Boolean {
        // The minimum is six characters: "abc12" fails, "abc123" passes.
        return if (password == null || password.length < 6) {
            passwordError.value = getPasswordValidationError()
            false
        } else {
            passwordError.value = null
            true
        }
    }

    open fun getEmailValidationError(): String {
        return strings.emailError
    }

    open fun getPasswordValidationError(): String {
        return strings.passwordValidationError
    }

    // ---------------------------------------------------------
    private fun onLoginSignUpResponse(response: AIMAuthLoginSignUpResponse) {
        inProgress(false)
        handleLoginSignUpResponse(response)
    }

    open fun handleLoginSignUpResponse(result: AIMAuthLoginSignUpResponse) {
        // A response with no exception but also no user goes to handleLoginSignUpException, which
        // returns without a toast.
        if (result.e != null || result.user == null) {
            handleLoginSignUpException(result.e)
            return
        }
        handleLoginSignUpComplete(result.user, result.type)
    }

    open fun handleLoginSignUpException(e: Exception?) {
        e ?: return
        val error = e.localizedMessage
        AuthManager.toast(error ?: "")
    }

    open fun handleLoginSignUpComplete(user: User?, type: AIMAuthLoginSignUpResponse.LoginOrSignUp?) {
        user ?: return
        // Completed sign-ups and anonymous users share this branch; anonymous users leave it
        // early, so only completed non-anonymous users get the email-verification check.
        if (user.isSignUpComplete || user.provider == IdpProviders.FIREBASE_ANONYMOUS.providerName) {
            //sign up complete or guest user
            if (user.provider == IdpProviders.FIREBASE_ANONYMOUS.providerName) {
                debug("Guest sign up complete, finish login")
                handleGuestSignUpComplete()
                return
            }
            // Progress is not turned on for this check, and its result goes straight to
            // onEmailVerificationChecked.
            AuthManager.isCurrentUserEmailVerified(AsyncCompleteListener {
                onEmailVerificationChecked(it)
            })
        } else if ((user.provider == IdpProviders.EMAIL_LINK.providerName) &&
                (type == AIMAuthLoginSignUpResponse.LoginOrSignUp.PENDING)) {
            //email link sign up is pending, waiting for user to open the email link
            debug("Awaiting email link...")
            // Reached only when sign-up is incomplete, the provider is email link and the response
            // type is PENDING; checkPendingLoginSignUp can resume it later.
            view?.showWaitingForEmailLink()
        } else {
            //sign in not complete, show user the almost done view.
            debug("sign in not complete show almost done page")
            // Any other incomplete sign-up, whatever its provider, ends here.
            showAlmostDone(user)
        }
    }

    private fun onEmailVerificationChecked(result: Pair<Boolean, Exception?>) {
        // Only the Boolean is examined; any result that is not true shows the verification page,
        // whether or not an exception came with it.
        if (result.first) {
            debug("sign in complete, user email verified finish login")
            finishLogin()
        } else {
            showEmailVerificationPage()
        }
    }

    open fun handleGuestSignUpComplete() {
        // Completes sign-up for the presenter's stored user, not the user from the response, and
        // does not wait for the write before finishing.
        val user = this.user
        user ?: return
        AuthManager.completeSignUpForUser(user, NoOpWriteCompleteListener())
        finishLogin()

    }

    open fun showEmailVerificationPage() {
        view?.showEmailVerificationPage()
    }

    open fun finishLogin() {
        // Both branches mark the login process complete before navigating; only the destination
        // differs.
        if (AuthManager.isFinishByLaunchingHome()) {
            debug("Finish login buy launching home")
            AuthManager.loginProcessComplete()
            showHomePage()
        } else {
            debug("Finish login buy launching finishing task")
            AuthManager.loginProcessComplete()
            finishTask()
        }
    }

    open fun showAlmostDone(user: User) {
        view?.showAlmostDone(user)
    }

    // GOOGLE -------------------------------------
    open fun loginGoogle() {
        debug("Start Google login/sign up")
        val user = this.user
        // Without a stored user the Google login silently does nothing.
        if (user != null) {
            user.provider = IdpProviders.GOOGLE.providerName
            inProgress(true)
            AuthManager.loginSignUpUser(user, loginResponseCallback)
        }
    }

    // FACEBOOK -------------------------------------
    open fun loginFacebook() {
        val user = this.user
        if (user != null && user != null) {
            user.debug("Start facebook login/sign up")
            val provider = IdpProviders.FACEBOOK
            // Any existing Facebook session is logged out before the provider is set and the login
            // request goes out.
            AuthManager.logoutProvider(provider)
            user.provider = provider.providerName
            inProgress(true)
            AuthManager.loginSignUpUser(user, loginResponseCallback)
        }

    }

    // GUEST -------------------------------------
    open fun loginAnonymously() {
        val provider = IdpProviders.FIREBASE_ANONYMOUS
        // An existing anonymous session is reused with no network request, and it is treated as a
        // LOG_IN response.
        if (AuthManager.isCurrentUserUsingProvider(provider.providerName)) {
            debug("login anonymously")
            user?.provider = provider.providerName
            // The provider was set to anonymous just above, so a non-null user takes the guest
            // branch in handleLoginSignUpComplete.
            handleLoginSignUpComplete(user, AIMAuthLoginSignUpResponse.LoginOrSignUp.LOG_IN)
        } else {
            debug("begin anonymous user sign up")
            // Logs out first, then replaces the stored user with a fresh one from AuthManager; if
            // that is null, nothing further happens.
            AuthManager.logout()//Log out currently logged in user
            this.user = AuthManager.getUser()

            if (this.user != null) {
                this.user?.provider = provider.providerName
                inProgress(true)
                this.user?.let { AuthManager.loginSignUpUser(it, loginResponseCallback) }
            }
        }
    }

    private fun checkPendingLoginSignUp() {
        info("checkForPendingLoginSignUpOperation()")
        val user = this.user
        when {
            user == null -> return
            // Runs at init and on each return to the foreground, so an operation left waiting,
            // such as an email link, is retried with the shared callback.
            AuthManager.isPendingLoginSignUpOperation() -> {
                info("Pending login sign up operation, attempt to complete...")
                inProgress(true)
                AuthManager.completePendingLoginSignUpOperation(user, loginResponseCallback)
            }
            else -> info("No pending login sign up operation")
        }
    }

    override fun appEnteredForeground() {
        checkPendingLoginSignUp()
    }
}
