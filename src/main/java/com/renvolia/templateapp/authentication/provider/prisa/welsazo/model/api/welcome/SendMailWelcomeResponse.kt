/*
 * Top-level Gson model of the SendMailWelcome response, wrapping its "Output" object.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.welcome

import com.google.gson.annotations.SerializedName

data class SendMailWelcomeResponse(
    @SerializedName("Output")
    var Output: Output? = Output()
)
