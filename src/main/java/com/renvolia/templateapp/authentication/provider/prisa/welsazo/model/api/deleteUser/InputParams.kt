/*
 * Gson model for the delete-user input parameters. The JSON keys "fieldtoken@serv" and
 * "token@serv" contain '@', so SerializedName maps them to legal Kotlin names, and every field
 * defaults to null.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.deleteUser

import com.google.gson.annotations.SerializedName

data class InputParams(
        @SerializedName(value = "fieldtoken@serv")
        var fieldtokenServ: String? = null,

        @SerializedName(value = "token@serv")
        var tokenServ: String? = null,

        @SerializedName(value = "email")
        var email: String? = null

)
