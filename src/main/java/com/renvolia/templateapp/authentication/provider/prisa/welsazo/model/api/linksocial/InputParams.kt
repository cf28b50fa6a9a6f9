/*
 * Gson model for the link-social input parameters. It has the same token and email fields as the
 * delete-user InputParams plus snuserid, snid and sntoken, each mapped to a JSON key of the same
 * name and null by default.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.linksocial

import com.google.gson.annotations.SerializedName

data class InputParams(
        @SerializedName(value = "fieldtoken@serv")
        var fieldtokenServ: String? = null,

        @SerializedName(value = "token@serv")
        var tokenServ: String? = null,

        @SerializedName(value = "email")
        var email: String? = null,

        @SerializedName(value = "snuserid")
        var snuserid: String? = null,

        @SerializedName(value = "snid")
        var snid: String? = null,

        @SerializedName(value = "sntoken")
        var sntoken: String? = null
)
