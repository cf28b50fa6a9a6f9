/*
 * Gson model for the reply entity, mapping the underscore-prefixed "_InputParams", "_Result" and
 * "_Output" keys; defaults fill in any key the JSON omits.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.passwordreset

import com.google.gson.annotations.SerializedName

data class Entity(
    @SerializedName("_InputParams")
    var InputParams: InputParams? = InputParams(),
    @SerializedName("_Result")
    var Result: ArrayList<String> = arrayListOf(),
    @SerializedName("_Output")
    var Output: String? = null
)
