/*
 * Gson model for the parameters echoed in the reply, mapping keys containing "@" onto property
 * names Kotlin accepts.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.passwordreset

import com.google.gson.annotations.SerializedName

data class InputParams(
    @SerializedName("fieldtoken@serv")
    var fieldtokenServ: String? = null,
    @SerializedName("token@serv")
    var tokenServ: String? = null,
    @SerializedName("email")
    var email: String? = null
)
