/*
 * Gson model for the object under Output's "Entity" key, holding "_InputParams", "_Result" strings
 * and an "_Output" string.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.welcome

import com.google.gson.annotations.SerializedName

/**
 * InputParams here is the user package's type, not this package's InputParams.
 */
data class Entity(

    @SerializedName("_InputParams")
    var InputParams: com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user.InputParams? =
        com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user.InputParams(),
    @SerializedName("_Result")
    var Result: ArrayList<String> = ArrayList(),
    @SerializedName("_Output")
    var Output: String? = null
)
