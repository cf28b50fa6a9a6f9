/*
 * Models the Entity block of a login reply: the input parameters, the Result status list, and the
 * user record stored under the _Output key.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.login

import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user.UserInfo
import com.google.gson.annotations.SerializedName

data class Entity(
    @SerializedName("_InputParams") var InputParams: InputParams? = InputParams(),
    @SerializedName("_Result") var Result: ArrayList<String> = ArrayList(),
    @SerializedName("_Output") var UserInfo: UserInfo? = UserInfo()
)
