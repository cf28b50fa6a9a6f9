/*
 * Holds the Entity part of the login reply: request parameters, the Result status list and the
 * user output.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.loginsocial

import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user.UserInfo
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a key missing from the JSON keeps its default value.
 */
data class Entity (
    @SerializedName("_InputParams")
    var InputParams: InputParams ? = InputParams(),
    @SerializedName("_Result")
    var Result: ArrayList<String> = ArrayList(),
    @SerializedName("_Output")
    var UserInfo: UserInfo? = UserInfo()
)
