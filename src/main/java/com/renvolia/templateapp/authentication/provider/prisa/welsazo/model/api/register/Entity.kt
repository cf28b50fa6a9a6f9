package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.register

import com.google.gson.annotations.SerializedName as c_2

/**
 * Result is positional: index 0 is the status, 1 the error code, 2 the error message.
 */
data class Entity(
    @c_2("_InputParams") var InputParams: InputParams? = InputParams(),
    @c_2("_Result") var Result: ArrayList<String> = arrayListOf()
)
