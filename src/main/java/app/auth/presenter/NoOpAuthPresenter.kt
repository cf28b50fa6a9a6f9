/*
 * Implements AuthPresenter with no behaviour: every state query answers false, every nullable
 * getter answers null, and every operation returns at once without touching its arguments. It
 * keeps no fields, so all instances act the same.
 */
package app.auth.presenter

import android.os.Bundle
import androidx.databinding.ObservableField
import app.user.User
import app.user.WriteCallback
import app.user2.EmptyUser
import com.renvolia.framework.base.authentication.AIMAuthDeleteUserResponse
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProviderIdentity
import com.renvolia.framework.base.authentication.idp.IdpProviders

class NoOpAuthPresenter: AuthPresenter {
    override fun emailVerificationRequestSent() = false
    override fun emailVerificationDeadlineExpired() = false
    override fun isLoggedInButNotVerified() = false
    override fun isLoggedInAndVerified() = false
    override fun getLoginObservable(): ObservableField<Boolean>? = null
    override fun setEmailVerificationRequestSent(user: User) {}
    /**
     * The listener is never invoked, so a caller that waits on it to continue, or to hide
     * progress, never gets a result.
     */
    override fun sendEmailVerificationRequest(callback: AsyncCompleteListener<Pair<Boolean, Exception?>>) = Unit
    override fun isCurrentUserEmailVerified(callback: AsyncCompleteListener<Pair<Boolean, Exception?>>) = Unit

    /**
     * The WriteCallback is not called either, so sign-up completion never reports success or
     * failure.
     */
    override fun completeSignUpForUser(user: User, callback: WriteCallback) = Unit

    /**
     * Builds a new EmptyUser on each call, so two calls return distinct instances, and changes
     * made to one are not seen through the next call.
     */
    override fun getUser(): User = EmptyUser()

    override fun logout() = Unit
    override fun isCurrentUserUsingProvider(providerName: String) = false
    override fun logoutProvider(provider: IdpProviders) = Unit
    override fun isPendingLoginSignUpOperation() = false
    override fun completePendingLoginSignUpOperation(
            user: User,
            callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>
    ) = Unit

    override fun isPendingDeleteUserOperation() = false
    override fun completePendingDeleteUserOperation(
            user: User,
            callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>
    ) = Unit

    override fun loginProcessComplete() = Unit

    override fun loginUser(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>) = Unit
     override fun linkUser(user: User, linkTo: IdpProviderIdentity, callback: AsyncCompleteListener<AuthResult>) = Unit
    override fun signUpUser(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>) = Unit

    override fun loginSignUpUser(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>) = Unit
    override fun deleteUser(callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>, extras: Bundle?) = Unit

    override fun sendPasswordReset(email: String) = Unit

    override fun getProvidersForEmail(email: String?, callback: AsyncCompleteListener<Pair<List<String>, Exception?>>) = Unit

    override fun startLoginProcess(finishByLaunchingHome: Boolean, extras: Bundle?) = Unit
    override fun startLoginProcess(finishByLaunchingHome: Boolean) = Unit

    /**
     * Meets the non-null Class<*> return type with this presenter's own class instead of null.
     */
    override fun getHomeActivityClass(): Class<*> = NoOpAuthPresenter::class.java
    override fun getLaunchHomeBehaviour(): (() -> Unit)? = null
    /**
     * Returns false, which matches both startLoginProcess overloads ignoring their
     * finishByLaunchingHome flag.
     */
    override fun isFinishByLaunchingHome() = false
}
