/*
 * Gson models for the entity part of a verify-email reply: input parameters, a result list and an
 * output string; parameters use the user package's InputParams.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.verifyemail

import com.google.gson.annotations.SerializedName
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user.InputParams

data class Entity(
    @SerializedName("_InputParams") var InputParams: InputParams? = InputParams(),
    @SerializedName("_Result") var Result: ArrayList<String> = arrayListOf(),
    @SerializedName("_Output") var Output: String? = null
)
