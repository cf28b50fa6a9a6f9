/*
 * Holds the parsed register reply and reads its outcome from the Entity's Result list by position:
 * index 0 the status, 1 the error code, 2 the message.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.register

import com.google.gson.annotations.SerializedName

import app.comparison.isGreaterThan

data class UserAddResponse(
    @SerializedName("Output") var Output: Output? = Output()
) {

    /**
     * A null Output, Entity or Result, or a too-short list, leaves the empty string.
     */
    fun getErrorCode(): String {
        var code = ""
        Output?.Entity?.Result?.apply {
            if (size.isGreaterThan(1)) {
                code = this[1]
            }
        }
        return code
    }

    fun getErrorMessage(): String {
        var msg = ""
        Output?.Entity?.Result?.apply {
            if (size.isGreaterThan(2)) {
                msg = this[2]
            }
        }
        return msg
    }

    fun registrationSuccessful(): Boolean {
        var successful = false
        Output?.Entity?.Result?.apply {
            if (size.isGreaterThan(0)) {
                // Only the exact status "ok" counts as success; anything else, or no entry, gives
                // false.
                successful = this[0] == "ok"
            }
        }
        return successful
    }

}
