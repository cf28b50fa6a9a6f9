/*
 * Top-level Gson model of the verify-email reply, with a derived state that reads the entity's
 * result list.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.verifyemail

import com.google.gson.annotations.SerializedName
import app.comparison.isGreaterThan

data class SendMailActivateResponse(
    @SerializedName("Output") var Output: Output? = Output()
) {

    enum class ActivationState {
        ALREADY_ACTIVE,
        NOT_ACTIVE
    }

    // A result starting with "ko", "510" means the account is already active
    val state: ActivationState
        get() {
            // Fallback when the list is too short, the codes differ, or Output or Entity is null.
            val output = ActivationState.NOT_ACTIVE
            Output?.Entity?.Result?.let {
                if (it.size isGreaterThan 1) {
                    // Both codes must match exactly and in this order.
                    if (it[0] == "ko" && it[1] == "510")
                        return ActivationState.ALREADY_ACTIVE
                }
            }

            return output
        }
}
