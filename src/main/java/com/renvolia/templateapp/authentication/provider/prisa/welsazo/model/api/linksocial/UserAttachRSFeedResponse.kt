/*
 * Wraps the parsed attach reply and reads its Result status list: a first entry of "ok" means the
 * link worked, and the third entry carries the error message.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.linksocial

import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user.UserInfo
import app.comparison.isGreaterThan
import com.google.gson.annotations.SerializedName

data class UserAttachRSFeedResponse(@SerializedName("Output") var Output: Output? = Output()) {

    fun linkSuccessful(): Boolean {
        // The size check runs first so that get(0) is never called on an empty list, which would
        // throw.
        return Output?.Entity?.Result?.size.isGreaterThan(0)
                && Output?.Entity?.Result?.get(0) == "ok"
    }

    fun getUserInfo(): UserInfo? = Output?.Entity?.UserInfo

    fun getErrorMessage(): String {
        if (Output?.Entity?.Result?.size.isGreaterThan(2)) {
            Output?.Entity?.Result?.get(2)?.let { return it }
        }

        return ""
    }

}
