/*
 * Carries the social network login parameters under the JSON keys the service uses; each field is
 * nullable and starts as null, so absent keys stay null.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.loginsocial

import com.google.gson.annotations.SerializedName

data class InputParams(
    @SerializedName("fieldtoken@serv")
    var fieldtokenServ: String? = null,

    @SerializedName("token@serv")
    var tokenServ: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("snuserid")
    var snuserid: String? = null,

    @SerializedName("snid")
    var snid: String? = null,

    @SerializedName("sntoken")
    var sntoken: String? = null,

    @SerializedName("prod")
    var prod: String? = null
)
