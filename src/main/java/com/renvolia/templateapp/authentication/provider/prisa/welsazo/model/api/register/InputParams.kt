/*
 * Gson model of the registration request fields, keyed by the JSON names in each @SerializedName;
 * every field is nullable and defaults to null.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.register

import com.google.gson.annotations.SerializedName

data class InputParams(
    @SerializedName("fieldtoken@serv") var fieldtokenServ: String? = null,
    @SerializedName("token@serv") var tokenServ: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("pwd") var pwd: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("ape1") var ape1: String? = null,
    @SerializedName("birthday") var birthday: String? = null,
    @SerializedName("preferences") var preferences: String? = null,
    @SerializedName("robinson") var robinson: String? = null,
    @SerializedName("robinson3") var robinson3: String? = null,
    @SerializedName("titular") var titular: String? = null
)
