/*
 * Gson model of the Entity object in the link-social reply. Beyond the delete-user Entity's
 * fields, it maps "_Output" to a UserInfo, and each field defaults to a blank instance or an empty
 * list.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.linksocial

import com.google.gson.annotations.SerializedName
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user.UserInfo
import java.util.ArrayList

data class Entity(
        @SerializedName(value = "_InputParams")
        var InputParams: InputParams? = InputParams(),

        @SerializedName(value = "_Result")
        var Result: ArrayList<String> = arrayListOf(),

        @SerializedName(value = "_Output")
        var UserInfo: UserInfo? = UserInfo()
)
