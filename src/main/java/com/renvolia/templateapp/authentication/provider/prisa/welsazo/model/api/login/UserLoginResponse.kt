/*
 * Reads the login outcome from the parsed Result list: entry 0 equal to "ok" means success, entry
 * 1 holds the error code and entry 2 holds the message.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.login

import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user.UserInfo
import app.comparison.isGreaterThan
import com.google.gson.annotations.SerializedName

data class UserLoginResponse(@SerializedName("Output") var Output: Output? = Output()) {

    fun loginSuccessful(): Boolean {
        return Output?.Entity?.Result?.size.isGreaterThan(0)
                && Output?.Entity?.Result?.get(0) == "ok"
    }

    fun getUserInfo(): UserInfo? = Output?.Entity?.UserInfo

    fun getErrorCode(): String {
        if (Output?.Entity?.Result?.size.isGreaterThan(1)) {
            // For a two-entry list, this returns the second entry while getErrorMessage returns
            // "". A missing or null entry yields the empty string.
            Output?.Entity?.Result?.get(1)?.let { return it }
        }

        return ""
    }

    fun getErrorMessage(): String {
        if (Output?.Entity?.Result?.size.isGreaterThan(2)) {
            Output?.Entity?.Result?.get(2)?.let { return it }
        }

        return ""
    }

}
