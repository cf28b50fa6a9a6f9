/*
 * Holds a response entity: the echoed request inputs, a list of status strings, and user details.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user

import com.google.gson.annotations.SerializedName

/**
 * Unlike the others, Result defaults to an empty list and is non-null.
 */
data class Entity(
    @SerializedName("_InputParams")
    var InputParams: InputParams? = InputParams(),
    @SerializedName("_Result")
    var Result: ArrayList<String> = ArrayList(),
    @SerializedName("_Output")
    var UserInfo: UserInfo? = UserInfo()
)
