/*
 * Implements AuthApi with no behaviour: every state query returns false, the user is a new
 * EmptyUser on each read, and every asynchronous method returns without calling its callback.
 * AuthConfig.defaultConfig uses it so AuthManager can be called before a real provider is
 * configured. Code that waits on one of these callbacks to continue will therefore never resume
 * while this provider is active.
 */
package app.auth3

import android.os.Bundle

import app.auth.AuthApi
import app.auth.presenter.AsyncCompleteListener
import app.auth.presenter.AuthResult
import app.user.User
import app.user.UserListener
import app.user.WriteCallback
import app.user2.EmptyUser

import com.renvolia.framework.base.authentication.AIMAuthDeleteUserResponse
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProviderIdentity
import com.renvolia.framework.base.authentication.idp.IdpProviders

class NoOpAuthProvider : AuthApi {
    /**
     * A getter, so every read builds a new EmptyUser, and two reads are never the same instance.
     */
    override val user: User get() = EmptyUser()

    override fun isPendingLoginSignUpOperation() = false

    override fun isPendingDeleteUserOperation() = false

    /**
     * Neither this method nor any other async method here ever calls its callback.
     */
    override fun loginSignUp(
        user: User,
        callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
    ) {}

    override fun signUp(user: User,
                        callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,) {}

    override fun login(
        user: User,
        callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
    ) {}

    override fun completePendingLoginSignUpOperation(
        user: User,
        callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
    ) {}

    override fun completeSignUpForUser(
        user: User,
        callback: WriteCallback,
    ) {}

    override fun logout() {}

    override fun getProvidersForEmail(
        email: String,
        aimAuthAsyncTaskCallback: AsyncCompleteListener<Pair<List<String>, Exception?>>,
    ) {}

    override fun linkUser(
        user: User,
        linkTo: IdpProviderIdentity,
        callback: AsyncCompleteListener<AuthResult>,
    ) {

    }

    override fun logoutProvider(provider: IdpProviders) {

    }

    override fun sendEmailVerificationRequest(callback: AsyncCompleteListener<Pair<Boolean, Exception?>>) {

    }

    override fun setEmailVerificationRequestSent(user: User) {

    }

    override fun emailVerificationRequestSent(): Boolean = false

    override fun emailVerificationDeadlineExpired(): Boolean = false

    override fun sendPasswordReset(email: String) {

    }

    /**
     * The listener is not stored, so the remove method below has nothing to undo.
     */
    override fun addUserValueEventListener(listener: UserListener) {

    }

    override fun removeUserValueEventListener(listener: UserListener) {

    }

    /**
     * With both login checks returning false, AuthManager.startLoginProcess always takes the
     * login/sign-up branch.
     */
    override fun isLoggedInAndVerified(): Boolean = false

    override fun isLoggedInButNotVerified(): Boolean = false

    override fun isCurrentUserUsingProvider(providerName: String): Boolean = false

    override fun isCurrentUserEmailVerified(callback: AsyncCompleteListener<Pair<Boolean, Exception?>>
    ) {
    }

    override fun deleteUser(
        callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>,
        extras: Bundle,
    ) {
    }

    override fun completePendingDeleteUserOperation(
        user: User,
        callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>,
    ) {
    }
}
