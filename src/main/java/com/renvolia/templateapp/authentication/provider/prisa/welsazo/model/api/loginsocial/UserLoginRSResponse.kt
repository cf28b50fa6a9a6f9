/*
 * Reads the login outcome from Entity's Result list: the first entry decides success and the
 * second holds the error code.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.loginsocial

import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user.UserInfo
import com.google.gson.annotations.SerializedName
import app.comparison.isGreaterThan

data class UserLoginRSResponse(
    @SerializedName("Output")
    var Output: Output? = Output()
) {
    fun loginSuccessful(): Boolean {
        Output?.Entity?.Result?.let {
            // A missing or empty list counts as a failed login.
            if(it.size.isGreaterThan(0)) {
                return it[0] == "ok"
            }
        }

        return false
    }

    fun getErrorCode(): String {
        Output?.Entity?.Result?.let {
            // Needs at least two entries, e.g. ["fail","E1"] gives "E1"; a shorter list or a null
            // entry gives "".
            if(it.size.isGreaterThan(1)) {
                return it[1] ?: ""
            }
        }

        return ""
    }

    fun getUserInfo(): UserInfo? {
        return Output?.Entity?.UserInfo
    }
}
