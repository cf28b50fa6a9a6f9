/*
 * Abstract base that ties an AuthApi implementation to a configuration type bounded by
 * AuthManagerHolder. It restates every AuthApi member as abstract, so a concrete manager must
 * implement all of them, and it adds a typed config property and an asynchronous setConfig. The
 * user property is narrowed from User? to User, so code holding a BaseAuthManager rather than an
 * AuthApi gets a non-null user.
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

/**
 * APConfig lets each subclass expose its own configuration class, while callers that see only
 * AuthApi never deal with it.
 */
abstract class BaseAuthManager<APConfig : AuthManagerHolder> : AuthApi {

    abstract val config: APConfig

    /**
     * Completion is reported through a Boolean callback rather than a return value, so applying a
     * configuration may finish after this call returns.
     */
    abstract fun setConfig(config: APConfig, callback: AsyncCompleteListener<Boolean>)

    /**
     * Kotlin lets a subtype narrow a val's type, so this override is legal; implementations must
     * not return null here.
     */
    abstract override val user: User

    abstract override fun linkUser(user: User, linkTo: IdpProviderIdentity, callback: AsyncCompleteListener<AuthResult>)

    abstract override fun addUserValueEventListener(listener: UserListener)

    abstract override fun removeUserValueEventListener(listener: UserListener)

    abstract override fun completePendingLoginSignUpOperation(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>)

    abstract override fun isPendingLoginSignUpOperation(): Boolean

    abstract override fun getProvidersForEmail(email: String, aimAuthAsyncTaskCallback: AsyncCompleteListener<Pair<List<String>, Exception?>>)

    abstract override fun login(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>)

    abstract override fun signUp(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>)

    abstract override fun loginSignUp(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>)

    abstract override fun isPendingDeleteUserOperation(): Boolean

    abstract override fun isCurrentUserUsingProvider(providerName: String): Boolean

    abstract override fun sendPasswordReset(email: String)

    abstract override fun logoutProvider(provider: IdpProviders)

    abstract override fun emailVerificationRequestSent(): Boolean

    abstract override fun setEmailVerificationRequestSent(user: User)

    abstract override fun emailVerificationDeadlineExpired(): Boolean

    abstract override fun sendEmailVerificationRequest(callback: AsyncCompleteListener<Pair<Boolean, Exception?>>)

    abstract override fun isCurrentUserEmailVerified(callback: AsyncCompleteListener<Pair<Boolean, Exception?>>)

    abstract override fun isLoggedInAndVerified(): Boolean

    abstract override fun isLoggedInButNotVerified(): Boolean

    abstract override fun completeSignUpForUser(user: User, callback: WriteCallback)

    abstract override fun logout()

    /**
     * Declared in a different order from AuthApi, which does not matter because overrides are
     * matched by signature.
     */
    abstract override fun deleteUser(callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>, extras: Bundle)

    abstract override fun completePendingDeleteUserOperation(user: User, callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>)

}
