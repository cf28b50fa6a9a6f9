package app.auth2

import android.os.Bundle
import androidx.databinding.ObservableField
import app.auth.presenter.AsyncCompleteListener
import app.auth.presenter.AuthResult
import com.renvolia.framework.base.authentication.AIMAuthDeleteUserResponse
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import app.user.User
import app.user.WriteCallback
import com.renvolia.framework.base.authentication.idp.IdpProviderIdentity
import com.renvolia.framework.base.authentication.idp.IdpProviders

/**
 * Redeclares every AuthenticationService member as abstract, so subclasses must implement all of
 * them and get no default behaviour from this class.
 */
abstract class BaseAuthentication<APConfig : AuthConfig>
                    : AuthenticationService {

    // must be called once user has been
    // successfully logged in or signed up
    abstract override fun loginProcessComplete()


    // config
    abstract var config: APConfig


    /**
     * Decides how home is launched once login finishes, which matters when isFinishByLaunchingHome
     * returns true.
     */
    abstract override fun getLaunchHomeBehaviour(): (() -> Unit)?

    /**
     * Activity class to launch to show home content
     */
    abstract override fun getHomeActivityClass(): Class<*>

    /**
     * For use in displaying a hint for gender selection
     *
     * Return empty string for no hint
     */
    abstract override fun getGenderHint(): String

    /**
     * For use in spinners to display genders for users to
     * select
     *
     * Return empty list for no genders
     */
    abstract override fun getGenderNames(): List<String>

    /**
     * Shows a message to the user
     *
     * @param message Text describing the error
     */
    abstract override fun toast(message: String)




    // login methods


    /**
     * Method called when the login process is started
     * Must be called before the user attempts to login
     *
     * @param finishByLaunchingHome Flag indicating if the activity hosting
     * the login should be finished once the user is successfully logged
     * in.
     */
    abstract override fun startLoginProcess(finishByLaunchingHome: Boolean)

    /**
     * Method called when the login process is started
     * Must be called before the user attempts to login
     *
     * @param finishByLaunchingHome Flag indicating if the activity hosting
     * the login should be finished once the user is successfully logged
     * in.
     */
    abstract override fun startLoginProcess(finishByLaunchingHome: Boolean, bundle: Bundle?)


    // links the provider details to the user's account
    abstract override fun linkUser(user: User, providerIdentity: IdpProviderIdentity, asyncCompleteListener: AsyncCompleteListener<AuthResult>)
    /**
     * The provider is matched by its string name here, while logoutProvider takes an IdpProviders
     * value.
     */
    abstract override fun isCurrentUserUsingProvider(provider: String): Boolean


    /**
     * Signup only, unlike loginSignUpUser, which falls back to signup when no account exists.
     */
    abstract override fun signUpUser(user: User, asyncCompleteListener: AsyncCompleteListener<AIMAuthLoginSignUpResponse>)
    abstract override fun loginUser(user: User, asyncCompleteListener: AsyncCompleteListener<AIMAuthLoginSignUpResponse>)


    // logs a user in or performs a signup
    // if no account exists for the details
    abstract override fun loginSignUpUser(user: User, asyncCompleteListener: AsyncCompleteListener<AIMAuthLoginSignUpResponse>)

    /**
     * Completes a pending login / signup operation.
     *
     * @param user the app user to be used for this login / signup operation.
     */
    abstract override fun completePendingLoginSignUpOperation(user: User, asyncCompleteListener: AsyncCompleteListener<AIMAuthLoginSignUpResponse>)
    /**
     * Should be checked before completePendingLoginSignUpOperation, which only makes sense while
     * an operation is pending.
     */
    abstract override fun isPendingLoginSignUpOperation(): Boolean



    /**
     * Pairs with setEmailVerificationRequestSent and emailVerificationRequestSent, which record
     * and report that a request went out.
     */
    abstract override fun sendEmailVerificationRequest(asyncCompleteListener: AsyncCompleteListener<Pair<Boolean, Exception?>>)
    abstract override fun setEmailVerificationRequestSent(user: User)
    abstract override fun emailVerificationRequestSent(): Boolean
    /**
     * Lets callers tell an email still awaiting verification from one whose verification window
     * has passed.
     */
    abstract override fun emailVerificationDeadlineExpired(): Boolean
    /**
     * The answer arrives through the listener, not a return value, so callers must wait for it.
     */
    abstract override fun isCurrentUserEmailVerified(asyncCompleteListener: AsyncCompleteListener<Pair<Boolean, Exception?>>)


    /**
     * Sends a password reset request to the system. This is used to perform reset operations on Email Accounts.
     *
     * @param email the user's email address
     */
    abstract override fun sendPasswordReset(email: String)


    // used by social logins / federated logins
    abstract override fun getProvidersForEmail(email: String?, asyncCompleteListener: AsyncCompleteListener<Pair<List<String>, Exception?>>)

    abstract override fun logoutProvider(provider: IdpProviders)
    abstract override fun logout()



    // user account deletion
    abstract override fun deleteUser(asyncCompleteListener: AsyncCompleteListener<AIMAuthDeleteUserResponse>, bundle: Bundle?)
    /**
     * Like the login flow, deletion may be left pending and finished later through
     * completePendingDeleteUserOperation.
     */
    abstract override fun completePendingDeleteUserOperation(user: User, asyncCompleteListener: AsyncCompleteListener<AIMAuthDeleteUserResponse>)
    abstract override fun isPendingDeleteUserOperation(): Boolean


    /**
     * These two states exclude each other; a logged-out user makes both false.
     */
    abstract override fun isLoggedInAndVerified(): Boolean
    abstract override fun isLoggedInButNotVerified(): Boolean
    /**
     * Reports through a WriteCallback rather than an AsyncCompleteListener, unlike the other user
     * operations.
     */
    abstract override fun completeSignUpForUser(user: User, writeCallback: WriteCallback)
    abstract override fun getLoginObservable(): ObservableField<Boolean>?
    abstract override fun getUser(): User

    /**
     * Returns the flag given to startLoginProcess.
     */
    abstract override fun isFinishByLaunchingHome(): Boolean

}
