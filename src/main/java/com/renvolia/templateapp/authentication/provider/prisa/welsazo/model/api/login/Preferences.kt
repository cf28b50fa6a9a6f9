package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.login

import com.google.gson.annotations.SerializedName as c_2

/**
 * One preference entry as an id and value pair.
 */
class Preferences(
    @c_2("id_auto") var idAuto: String? = null,
    @c_2("value") var value: String? = null
)
