package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.login

import com.google.gson.annotations.SerializedName as c_2

/**
 * Entity defaults to an empty instance so lookups on a missing key stay non-null.
 */
data class Output(
    @c_2("portal") var portal: String? = null,
    @c_2("operation") var operation: String? = null,
    @c_2("Entity") var Entity: Entity? = Entity()
)
