/*
 * Declares the contract the auth screens use for each auth step: reading login and
 * email-verification state, logging in, signing up, linking, deleting and logging out users, and
 * starting the login flow. Queries return their answer directly, while every method that takes an
 * AsyncCompleteListener or WriteCallback returns nothing and reports only through that callback,
 * so callers must continue from there. Each isPending query has a matching complete method that
 * takes the user and a listener.
 */
package app.auth.presenter

import android.os.Bundle
import androidx.databinding.ObservableField
import app.user.User
import app.user.WriteCallback
import com.renvolia.framework.base.authentication.AIMAuthDeleteUserResponse
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProviderIdentity
import com.renvolia.framework.base.authentication.idp.IdpProviders

interface AuthPresenter {

    fun emailVerificationRequestSent(): Boolean
    fun emailVerificationDeadlineExpired(): Boolean
    fun isLoggedInButNotVerified(): Boolean
    fun isLoggedInAndVerified(): Boolean
    fun getLoginObservable(): ObservableField<Boolean>?
    fun setEmailVerificationRequestSent(user: User)
    /**
     * The Pair carries a Boolean outcome and an Exception that may be null, so the listener has to
     * check both parts.
     */
    fun sendEmailVerificationRequest(callback: AsyncCompleteListener<Pair<Boolean, Exception?>>)
    fun isCurrentUserEmailVerified(callback: AsyncCompleteListener<Pair<Boolean, Exception?>>)

    fun completeSignUpForUser(user: User, callback: WriteCallback)

    fun getUser(): User

    fun logout()
    fun isCurrentUserUsingProvider(providerName: String): Boolean
    fun logoutProvider(provider: IdpProviders)
    fun isPendingLoginSignUpOperation(): Boolean
    fun completePendingLoginSignUpOperation(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>)
    fun isPendingDeleteUserOperation(): Boolean
    fun completePendingDeleteUserOperation(user: User, callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>)

    fun loginProcessComplete()

    fun loginUser(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>)
    /**
     * Unlike the other login calls, the result arrives as an AuthResult, whose user may be null,
     * instead of an AIMAuthLoginSignUpResponse.
     */
    fun linkUser(user: User, linkTo: IdpProviderIdentity, callback: AsyncCompleteListener<AuthResult>)
    fun signUpUser(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>)

    fun loginSignUpUser(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>)
    /**
     * extras is nullable, so implementations must accept a call with no Bundle.
     */
    fun deleteUser(callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>, extras: Bundle?)

    fun sendPasswordReset(email: String)
    fun getProvidersForEmail(email: String?, callback: AsyncCompleteListener<Pair<List<String>, Exception?>>)

    /**
     * There are two overloads instead of a default argument, so every implementing class has to
     * supply both; the second takes no extras.
     */
    fun startLoginProcess(finishByLaunchingHome: Boolean, extras: Bundle?)
    fun startLoginProcess(finishByLaunchingHome: Boolean)

    fun getHomeActivityClass(): Class<*>
    /**
     * Nullable, like AuthConfig.launchHomeBehaviour, so callers must handle the case where no
     * custom action is given.
     */
    fun getLaunchHomeBehaviour(): (() -> Unit)?
    fun isFinishByLaunchingHome(): Boolean
}
