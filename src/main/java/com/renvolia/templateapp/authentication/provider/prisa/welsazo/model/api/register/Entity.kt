/*
 * Gson model pairing the register request's input parameters with the positional result strings
 * UserAddResponse reads.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.register

import com.google.gson.annotations.SerializedName

data class Entity(
    @SerializedName("_InputParams") var InputParams: InputParams? = InputParams(),
    @SerializedName("_Result") var Result: ArrayList<String> = arrayListOf()
)
