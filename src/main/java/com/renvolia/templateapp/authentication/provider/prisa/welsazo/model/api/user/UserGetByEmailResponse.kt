/*
 * Wraps the parsed response and gives shortcuts for checking the result status and reading the
 * user details.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user

import com.google.gson.annotations.SerializedName
import app.comparison.isGreaterThan

data class UserGetByEmailResponse(
    @SerializedName("Output")
    var Output: Output? = Output()
)
{
    /**
     * For example, Result ["ok"] gives true, but ["error"] gives false.
     */
    fun userExists(): Boolean
    {
        return Output?.Entity?.Result?.size.isGreaterThan(0) && Output?.Entity?.Result?.get(0) == "ok"
    }

    /**
     * Null when Output, Entity or UserInfo is null.
     */
    val userInfo: UserInfo?
        get()
        {
            return Output?.Entity?.UserInfo
        }
}
