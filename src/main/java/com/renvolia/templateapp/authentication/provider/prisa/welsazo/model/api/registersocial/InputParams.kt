/*
 * Gson model of the _InputParams object, made of nullable string fields that each map to their
 * JSON key through @SerializedName and stay null unless set or read from JSON.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.registersocial

import com.google.gson.annotations.SerializedName

data class InputParams(
    @SerializedName("fieldtoken@serv") var fieldtokenServ: String? = null,
    @SerializedName("token@serv") var tokenServ: String? = null,

    @SerializedName("email") var email: String? = null,
    @SerializedName("snuserid") var snuserid: String? = null,
    @SerializedName("snid") var snid: String? = null,
    @SerializedName("sntoken") var sntoken: String? = null,
    @SerializedName("prod") var prod: String? = null,
    @SerializedName("preferences") var preferences: String? = null,
    @SerializedName("robinson") var robinson: String? = null,
    @SerializedName("robinson3") var robinson3: String? = null,
    @SerializedName("titular") var titular: String? = null
)
