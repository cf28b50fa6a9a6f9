/*
 * Holds the _InputParams object of the email availability reply.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.userexists

import com.google.gson.annotations.SerializedName

/**
 * Each field stays null when its key is absent; @ keys need SerializedName.
 */
data class InputParams(

    @SerializedName("fieldtoken@serv") var fieldtokenServ: String? = null,
    @SerializedName("token@serv") var tokenServ: String? = null,
    @SerializedName("email") var email: String? = null

)
