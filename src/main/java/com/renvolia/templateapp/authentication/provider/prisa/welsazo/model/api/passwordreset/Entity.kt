package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.passwordreset

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Models the "Entity" object of a password-reset reply. The underscore-prefixed keys map onto
 * plain property names.
 */
data class Entity(
    @JsonKey("_InputParams")
    var InputParams: InputParams? = InputParams(),
    @JsonKey("_Result")
    var Result: ArrayList<String> = arrayListOf(),
    @JsonKey("_Output")
    var Output: String? = null
)
