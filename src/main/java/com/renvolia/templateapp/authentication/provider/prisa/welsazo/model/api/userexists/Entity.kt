/*
 * Holds the Entity object of the email availability reply, whose _Result list decides emailExists.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.userexists

import com.google.gson.annotations.SerializedName

/**
 * An absent _Result key leaves an empty list, so emailExists returns false.
 */
data class Entity(

    @SerializedName("_InputParams") var InputParams: InputParams? = InputParams(),
    @SerializedName("_Result") var Result: ArrayList<String> = arrayListOf(),
    @SerializedName("_Output") var Output: String? = null

)
