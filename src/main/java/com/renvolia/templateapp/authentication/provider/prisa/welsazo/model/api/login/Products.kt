/*
 * Maps one product entry from JSON: its id_auto identifier and its name, both nullable.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.login

import com.google.gson.annotations.SerializedName

class Products(
    @SerializedName("id_auto") var idAuto: String? = null,
    @SerializedName("name") var name: String? = null
)
