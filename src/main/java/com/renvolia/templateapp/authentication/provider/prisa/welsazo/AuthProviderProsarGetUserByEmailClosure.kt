/*
 * Runs a suspend block that starts the user-by-email feed in the given scope and reduces each
 * emitted result to one UserInfo or null for the callback. A successful result whose data reports
 * userExists yields data.userInfo. Missing data, a non-existing user or a failed result all yield
 * null. Callers therefore cannot tell "not found" from "lookup failed" by the value alone. The
 * email is used only in log messages.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import app.auth.presenter.AsyncCompleteListener
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user.UserGetByEmailFeed
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user.UserGetByEmailResponse
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user.UserInfo
import app.feed3.HandlerResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.logging3.debug
import app.logging3.error

/**
 * Looks up a user by email and passes its info, or null, to the callback
 */
internal class AuthProviderProsarGetUserByEmailClosure(
    private val feed: UserGetByEmailFeed,
    private val email: String,
    private val callback: AsyncCompleteListener<UserInfo?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        feed.startFeedAsync(scope).collect(UserByEmailCollector(email, callback, scope))
    }

    private class UserByEmailCollector(
        private val email: String,
        private val callback: AsyncCompleteListener<UserInfo?>,
        private val scope: CoroutineScope
    ) : FlowCollector<HandlerResult<UserGetByEmailResponse>> {

        override suspend fun emit(value: HandlerResult<UserGetByEmailResponse>) {
            handleUserResponse(value)
        }

        private fun handleUserResponse(response: HandlerResult<UserGetByEmailResponse>) {
            if (response.successful == true) {
                val data = response.data
                // The safe call makes null data count as a missing user. After this check, Kotlin
                // smart-casts data to non-null, so data.userInfo needs no further null check.
                if (data?.userExists() == true) {
                    debug(AuthProviderProsar, "User $email exists in UU")
                    callback.onAsyncComplete(data.userInfo)
                } else {
                    debug(AuthProviderProsar, "User $email does not exist in UU")
                    callback.onAsyncComplete(null)
                }
            } else {
                // A null successful flag also lands here. The exception is logged when present,
                // otherwise only the message.
                response.exception?.let {
                    error(AuthProviderProsar, it, "Problem loading AvailableUserEmailFeed")
                } ?: error(AuthProviderProsar, "Problem loading AvailableUserEmailFeed")
                callback.onAsyncComplete(null)
            }

        }

    }
}
