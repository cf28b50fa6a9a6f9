package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.login

import com.google.gson.annotations.SerializedName as c_2

/**
 * One product entry as an id and name pair.
 */
class Products(
    @c_2("id_auto") var idAuto: String? = null,
    @c_2("name") var name: String? = null
)
