/*
 * Root of the send-mail-unsubscribe JSON, mapping the "Output" key, which defaults to a blank
 * Output.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.deleteUser

import com.google.gson.annotations.SerializedName

data class SendMailUnsubscribeResponse(
        @SerializedName(value = "Output")
        var Output: Output? = Output()
)
