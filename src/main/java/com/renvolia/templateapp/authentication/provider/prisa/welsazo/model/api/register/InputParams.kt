package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.register

import com.google.gson.annotations.SerializedName as c_2

/**
 * Property names differ from wire keys; the annotation strings, like "token@serv", hold the exact
 * JSON keys.
 */
data class InputParams(
    @c_2("fieldtoken@serv") var fieldtokenServ: String? = null,
    @c_2("token@serv") var tokenServ: String? = null,
    @c_2("email") var email: String? = null,
    @c_2("pwd") var pwd: String? = null,
    @c_2("name") var name: String? = null,
    @c_2("ape1") var ape1: String? = null,
    @c_2("birthday") var birthday: String? = null,
    @c_2("preferences") var preferences: String? = null,
    @c_2("robinson") var robinson: String? = null,
    @c_2("robinson3") var robinson3: String? = null,
    @c_2("titular") var titular: String? = null
)
