/*
 * Wraps the parsed reply; pwdResetEmailSent is true only when the first Result entry equals "ok",
 * and a missing Output, Entity or list gives false.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.passwordreset

import com.google.gson.annotations.SerializedName

import app.comparison.isGreaterThan

data class SendMailRecoverPWDFeedResponse(
    @SerializedName("Output")
    var Output: Output? = Output()
) {
    fun pwdResetEmailSent() = Output?.Entity?.Result?.let {
        if (it.size isGreaterThan 0) it[0] == "ok"
        else false
    } ?: false
}
