package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.passwordreset

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Request parameters echoed back in the reply. Keys containing "@" map onto camel-case names.
 */
data class InputParams(
    @JsonKey("fieldtoken@serv")
    var fieldtokenServ: String? = null,
    @JsonKey("token@serv")
    var tokenServ: String? = null,
    @JsonKey("email")
    var email: String? = null
)
