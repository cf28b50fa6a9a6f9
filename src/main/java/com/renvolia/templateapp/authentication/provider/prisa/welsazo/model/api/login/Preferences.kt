/*
 * Maps one preference entry from JSON: its id_auto identifier and its string value, both nullable.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.login

import com.google.gson.annotations.SerializedName

class Preferences(
    @SerializedName("id_auto") var idAuto: String? = null,
    @SerializedName("value") var value: String? = null
)
