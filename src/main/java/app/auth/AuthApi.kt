/*
 * Declares the authentication operations the app calls: login, sign-up, combined login/sign-up,
 * provider linking, logout, account deletion, password reset and email verification, plus
 * listeners for user changes. Most long-running operations return nothing and report through an
 * AsyncCompleteListener, and several results arrive as a Pair of a value and a nullable Exception.
 * Pending-state queries sit beside matching completion methods, such as
 * isPendingLoginSignUpOperation with completePendingLoginSignUpOperation and
 * isPendingDeleteUserOperation with completePendingDeleteUserOperation.
 */
package app.auth

import android.os.Bundle
import app.auth.presenter.AsyncCompleteListener
import app.auth.presenter.AuthResult
import app.user.User
import app.user.UserListener
import app.user.WriteCallback
import com.renvolia.framework.base.authentication.AIMAuthDeleteUserResponse
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProviderIdentity
import com.renvolia.framework.base.authentication.idp.IdpProviders

interface AuthApi {

    /**
     * Nullable at this level; BaseAuthManager narrows it to a non-null User, so code that holds
     * only an AuthApi must still check for null.
     */
    val user: User?
    fun linkUser(user: User, linkTo: IdpProviderIdentity, callback: AsyncCompleteListener<AuthResult>)

    fun addUserValueEventListener(listener: UserListener)
    fun removeUserValueEventListener(listener: UserListener)

    fun completePendingLoginSignUpOperation(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>)
    fun isPendingLoginSignUpOperation(): Boolean
    /**
     * The callback gets provider names as strings together with a nullable Exception, so success
     * and failure share one result type.
     */
    fun getProvidersForEmail(email: String, aimAuthAsyncTaskCallback: AsyncCompleteListener<Pair<List<String>, Exception?>>)
    fun login(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>)

    fun signUp(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>)
    fun loginSignUp(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>)
    fun isPendingDeleteUserOperation(): Boolean
    fun isCurrentUserUsingProvider(providerName: String): Boolean
    fun sendPasswordReset(email: String)
    fun logoutProvider(provider: IdpProviders)
    fun emailVerificationRequestSent(): Boolean
    fun setEmailVerificationRequestSent(user: User)
    fun emailVerificationDeadlineExpired(): Boolean
    fun sendEmailVerificationRequest(callback: AsyncCompleteListener<Pair<Boolean, Exception?>>)
    fun isCurrentUserEmailVerified(callback: AsyncCompleteListener<Pair<Boolean, Exception?>>)
    fun isLoggedInAndVerified(): Boolean
    fun isLoggedInButNotVerified(): Boolean

    fun completeSignUpForUser(user: User, callback: WriteCallback)
    fun logout()
    fun completePendingDeleteUserOperation(user: User, callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>)
    /**
     * Unlike the other callback methods, this one takes the callback first and then a Bundle of
     * extras.
     */
    fun deleteUser(callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>, extras: Bundle)

}
