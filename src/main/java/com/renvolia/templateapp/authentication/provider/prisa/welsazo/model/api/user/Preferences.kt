/*
 * Gson model of a single preference as an id and a value.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable and default to null when absent.
 */
data class Preferences(
    @SerializedName("id_auto")
    var idAuto: String? = null,
    @SerializedName("value")
    var value: String? = null
)
