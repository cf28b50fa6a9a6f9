/*
 * Gson model for request-style fields; SerializedName maps keys such as "token@serv", which cannot
 * be Kotlin identifiers, onto plain property names.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.welcome

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null.
 */
data class InputParams(

    @SerializedName("fieldtoken@serv")
    var fieldtokenServ: String? = null,
    @SerializedName("token@serv")
    var tokenServ: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("prod")
    var prod: String? = null,
    @SerializedName("backurl")
    var backurl: String? = null
)
