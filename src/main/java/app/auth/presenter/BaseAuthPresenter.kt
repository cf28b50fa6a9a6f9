/*
 * Provides an abstract base for auth presenters that adds a typed config to the AuthPresenter
 * contract. Every interface member is declared again as abstract, so a concrete subclass must
 * implement all of them and also supply config. No member here has a body.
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

/**
 * The AConfig bound lets a subclass hold a subclass of AuthConfig and read its extra properties
 * without casting; for example, a BaseAuthPresenter<MyConfig> sees config as MyConfig.
 */
abstract class BaseAuthPresenter<AConfig: AuthConfig> : AuthPresenter {

    /**
     * Because it is an abstract var, an overriding property must also be a var; overriding it with
     * a val would not compile.
     */
    abstract var config : AConfig

    abstract override fun emailVerificationRequestSent(): Boolean
    abstract override fun emailVerificationDeadlineExpired(): Boolean
    abstract override fun isLoggedInButNotVerified(): Boolean
    abstract override fun isLoggedInAndVerified(): Boolean
    abstract override fun getLoginObservable(): ObservableField<Boolean>?
    abstract override fun setEmailVerificationRequestSent(user: User)
    abstract override fun sendEmailVerificationRequest(callback: AsyncCompleteListener<Pair<Boolean, Exception?>>)
    abstract override fun isCurrentUserEmailVerified(callback: AsyncCompleteListener<Pair<Boolean, Exception?>>)

    abstract override fun completeSignUpForUser(user: User, callback: WriteCallback)

    /**
     * The return type is non-null, so an implementation must produce a User even when nobody is
     * logged in, as NoOpAuthPresenter does with EmptyUser.
     */
    abstract override fun getUser(): User

    abstract override fun logout()
    abstract override fun isCurrentUserUsingProvider(providerName: String): Boolean
    abstract override fun logoutProvider(provider: IdpProviders)
    abstract override fun isPendingLoginSignUpOperation(): Boolean
    abstract override fun completePendingLoginSignUpOperation(
        user: User,
        callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>
    )

    abstract override fun isPendingDeleteUserOperation(): Boolean
    abstract override fun completePendingDeleteUserOperation(
        user: User,
        callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>
    )

    abstract override fun loginProcessComplete()

    abstract override fun loginUser(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>)
    abstract override fun linkUser(user: User, linkTo: IdpProviderIdentity, callback: AsyncCompleteListener<AuthResult>)
    abstract override fun signUpUser(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>)

    abstract override fun loginSignUpUser(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>)
    abstract override fun deleteUser(callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>, extras: Bundle?)

    abstract override fun sendPasswordReset(email: String)

    abstract override fun getProvidersForEmail(email: String?, callback: AsyncCompleteListener<Pair<List<String>, Exception?>>)

    /**
     * Both overloads stay abstract here, so the one without extras gets no default forwarding to
     * the one that takes a Bundle.
     */
    abstract override fun startLoginProcess(finishByLaunchingHome: Boolean, extras: Bundle?)
    abstract override fun startLoginProcess(finishByLaunchingHome: Boolean)

    abstract override fun getHomeActivityClass(): Class<*>
    abstract override fun getLaunchHomeBehaviour(): (() -> Unit)?
    abstract override fun isFinishByLaunchingHome(): Boolean
}
