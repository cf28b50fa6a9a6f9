/*
 * Maps the _InputParams block of a login reply to nullable strings. It renames keys such as
 * fieldtoken@serv and token@serv, which can't be Kotlin identifiers, to plain properties.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.login

import com.google.gson.annotations.SerializedName

class InputParams(
    @SerializedName("fieldtoken@serv") var fieldtokenServ: String? = null,
    @SerializedName("token@serv") var tokenServ: String? = null,
    @SerializedName("portal") var portal: String? = null,
    @SerializedName("prod") var prod: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("pwd") var pwd: String? = null
)
