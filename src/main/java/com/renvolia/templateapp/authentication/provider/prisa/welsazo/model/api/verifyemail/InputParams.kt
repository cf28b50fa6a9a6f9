/*
 * Gson model of the verify-email request parameters, mapping keys such as "fieldtoken@serv" and
 * "token@serv" onto Kotlin-safe property names; every field is optional.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.verifyemail

import com.google.gson.annotations.SerializedName

data class InputParams(
    @SerializedName("fieldtoken@serv") var fieldtokenServ: String? = null,
    @SerializedName("token@serv") var tokenServ: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("prod") var prod: String? = null,
    @SerializedName("backurl") var backurl: String? = null
)
