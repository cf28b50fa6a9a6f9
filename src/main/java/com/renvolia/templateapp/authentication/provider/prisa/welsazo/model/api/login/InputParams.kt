package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.login

import com.google.gson.annotations.SerializedName as c_2

/**
 * Echo of the request parameters; keys containing "@" need explicit names.
 */
class InputParams(
    @c_2("fieldtoken@serv") var fieldtokenServ: String? = null,
    @c_2("token@serv") var tokenServ: String? = null,
    @c_2("portal") var portal: String? = null,
    @c_2("prod") var prod: String? = null,
    @c_2("email") var email: String? = null,
    @c_2("pwd") var pwd: String? = null
)
