package app.auth2

import android.os.Bundle
import androidx.databinding.ObservableField
import app.auth.presenter.AsyncCompleteListener
import app.auth.presenter.AuthPresenter
import app.auth.presenter.AuthResult
import com.renvolia.framework.base.authentication.AIMAuthDeleteUserResponse
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import app.user.User
import app.user.WriteCallback
import com.renvolia.framework.base.authentication.idp.IdpProviderIdentity
import com.renvolia.framework.base.authentication.idp.IdpProviders

/**
 * Adds the gender and toast helpers to AuthPresenter and redeclares the rest so they show in one
 * place.
 */
interface AuthenticationService : AuthPresenter{

    /**
     * Used together with isFinishByLaunchingHome to go home after a successful login.
     */
    override fun getLaunchHomeBehaviour(): (() -> Unit)?

    /**
     * Activity class to launch to show home content
     */
    override fun getHomeActivityClass(): Class<*>

    /**
     * For use in displaying a hint for gender selection
     *
     * Return empty string for no hint
     */
    fun getGenderHint(): String

    /**
     * For use in spinners to display genders for users to
     * select
     *
     * Return empty list for no genders
     */
    fun getGenderNames(): List<String>

    /**
     * Shows a message to the user
     *
     * @param message Text describing the error
     */
    fun toast(message: String)




    // login methods


    /**
     * Method called when the login process is started
     * Must be called before the user attempts to login
     *
     * @param finishByLaunchingHome Flag indicating if the activity hosting
     * the login should be finished once the user is successfully logged
     * in.
     */
    override fun startLoginProcess(finishByLaunchingHome: Boolean)

    /**
     * Method called when the login process is started
     * Must be called before the user attempts to login
     *
     * @param finishByLaunchingHome Flag indicating if the activity hosting
     * the login should be finished once the user is successfully logged
     * in.
     */
    override fun startLoginProcess(finishByLaunchingHome: Boolean, bundle: Bundle?)


    // logs a user in or performs a signup
    // if no account exists for the details
    override fun loginSignUpUser(user: User, asyncCompleteListener: AsyncCompleteListener<AIMAuthLoginSignUpResponse>)
    /**
     * Needs a pending operation, as reported by isPendingLoginSignUpOperation.
     */
    override fun completePendingLoginSignUpOperation(user: User, asyncCompleteListener: AsyncCompleteListener<AIMAuthLoginSignUpResponse>)
    override fun isPendingLoginSignUpOperation(): Boolean

    /**
     * Results for these asynchronous calls arrive through the optional listener; passing null
     * drops them.
     */
    override fun sendEmailVerificationRequest(asyncCompleteListener: AsyncCompleteListener<Pair<Boolean, Exception?>>)
    override fun setEmailVerificationRequestSent(user: User)
    override fun emailVerificationRequestSent(): Boolean
    /**
     * Only meaningful once emailVerificationRequestSent returns true.
     */
    override fun emailVerificationDeadlineExpired(): Boolean
    override fun isCurrentUserEmailVerified(asyncCompleteListener: AsyncCompleteListener<Pair<Boolean, Exception?>>)

    /**
     * Attaches another identity provider to an existing account rather than creating a new one.
     */
    override fun linkUser(user: User, providerIdentity: IdpProviderIdentity, asyncCompleteListener: AsyncCompleteListener<AuthResult>)
    override fun isCurrentUserUsingProvider(provider: String): Boolean

    /**
     * Unlike loginSignUpUser, this never falls back to login for an existing account.
     */
    override fun signUpUser(user: User, asyncCompleteListener: AsyncCompleteListener<AIMAuthLoginSignUpResponse>)
    override fun completeSignUpForUser(user: User, writeCallback: WriteCallback)


    /**
     * Fails where no account exists instead of creating one.
     */
    override fun loginUser(user: User, asyncCompleteListener: AsyncCompleteListener<AIMAuthLoginSignUpResponse>)

    /**
     * Sends a password reset request to the system. This is used to perform reset operations on Email Accounts.
     *
     * @param email the user's email address
     */
    override fun sendPasswordReset(email: String)

    /**
     * The providers tied to an email arrive through the listener, so the caller can pick the
     * matching login.
     */
    override fun getProvidersForEmail(email: String?, asyncCompleteListener: AsyncCompleteListener<Pair<List<String>, Exception?>>)

    /**
     * Signs out of a single provider, while logout ends the whole session.
     */
    override fun logoutProvider(provider: IdpProviders)
    override fun logout()



    // user account deletion
    override fun deleteUser(asyncCompleteListener: AsyncCompleteListener<AIMAuthDeleteUserResponse>, bundle: Bundle?)
    /**
     * Finishes a deletion that deleteUser left pending, for example one awaiting reauthentication.
     */
    override fun completePendingDeleteUserOperation(user: User, asyncCompleteListener: AsyncCompleteListener<AIMAuthDeleteUserResponse>)
    override fun isPendingDeleteUserOperation(): Boolean


    /**
     * Both false when nobody is logged in.
     */
    override fun isLoggedInAndVerified(): Boolean
    override fun isLoggedInButNotVerified(): Boolean
    override fun getLoginObservable(): ObservableField<Boolean>?
    override fun getUser(): User

    // must be called once user has been
    // successfully logged in or signed up
    override fun loginProcessComplete()
    /**
     * Reflects the flag last given to startLoginProcess.
     */
    override fun isFinishByLaunchingHome(): Boolean

}
