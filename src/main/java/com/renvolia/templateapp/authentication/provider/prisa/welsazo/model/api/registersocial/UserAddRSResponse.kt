/*
 * Top-level Gson model of the response, with helpers that read Output.Entity.Result by position:
 * index 0 holds the status, 1 the user ID and 2 the error message.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.registersocial

import com.google.gson.annotations.SerializedName
import app.comparison.isGreaterThan

data class UserAddRSResponse(
    @SerializedName("Output")
    var Output: Output? = Output()
) {
    /**
     * Returns true when the first result entry is "ok".
     */
    fun registrationSuccessful(): Boolean {
        // A null link or an empty list gives false, and the size check guards it[0]; for example,
        // ["ok"] gives true and ["error"] gives false.
        return Output
            ?.Entity
            ?.Result
            ?.takeIf { it.size isGreaterThan 0 }
            ?.let { it[0] == "ok" } == true
    }

    /**
     * Empty string unless the list has a third entry; for example, ["error","","msg"] yields
     * "msg".
     */
    val errorMessage: String
        get() =
            Output
                ?.Entity
                ?.Result
                ?.takeIf { it.size isGreaterThan 2 }
                ?.let { it[2] } ?: ""

    /**
     * Second entry, or an empty string when the list has fewer than two entries.
     */
    val userID: String
        get() =
            Output
                ?.Entity
                ?.Result
                ?.takeIf { it.size isGreaterThan 1 }
                ?.let { it[1] } ?: ""
}
