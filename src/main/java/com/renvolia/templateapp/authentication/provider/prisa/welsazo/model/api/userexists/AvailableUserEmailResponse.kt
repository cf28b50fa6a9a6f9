package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.userexists

import app.comparison.isGreaterThan
import com.google.gson.annotations.SerializedName

data class AvailableUserEmailResponse(

    @SerializedName("Output") var Output: Output? = Output(),
) {

    /**
     * Check if the first result has value ko
     *
     * @return true if email exists
     */
    fun emailExists(): Boolean {
        // A null Output, Entity or Result and an empty list all fall through to false, so a
        // missing answer reads as "email not taken".
        return if (Output?.Entity?.Result?.size isGreaterThan 0) {
            Output?.Entity?.Result?.get(0) == "ko"
        } else false
    }
}
