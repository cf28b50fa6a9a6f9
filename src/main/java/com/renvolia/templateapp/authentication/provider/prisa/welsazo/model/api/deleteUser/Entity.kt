/*
 * Gson model of the Entity object in the delete-user reply. It maps "_InputParams" to an
 * InputParams and "_Result" to a list of strings, which default to a blank InputParams and an
 * empty list.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.deleteUser

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Entity(
        @SerializedName(value = "_InputParams")
        var InputParams: InputParams? = InputParams(),
        @SerializedName(value = "_Result")
        var Result: ArrayList<String> = arrayListOf()
)
