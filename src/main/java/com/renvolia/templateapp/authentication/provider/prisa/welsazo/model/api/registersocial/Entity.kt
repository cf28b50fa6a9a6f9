/*
 * Holds the parsed Entity object: its input parameters and an ordered list of result strings,
 * which UserAddRSResponse reads by position.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.registersocial

import com.google.gson.annotations.SerializedName

data class Entity(
    @SerializedName("_InputParams")
    var InputParams: InputParams? = InputParams(),
    @SerializedName("_Result")
    var Result: ArrayList<String> = arrayListOf()
)
