/*
 * Holds the request values that the service echoes back in the response.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user

import com.google.gson.annotations.SerializedName

/**
 * The "@" in the JSON keys cannot appear in a Kotlin name, so SerializedName maps them.
 */
data class InputParams(
    @SerializedName("fieldtoken@serv")
    var fieldtokenServ: String? = null,
    @SerializedName("token@serv")
    var tokenServ: String? = null,
    @SerializedName("email")
    var email: String? = null
)
