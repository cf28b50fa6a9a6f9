/*
 * Top-level reply envelope holding portal and operation labels plus the Entity whose result list
 * gives the registration outcome.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.register

import com.google.gson.annotations.SerializedName

data class Output(
    @SerializedName("portal") var portal: String? = null,
    @SerializedName("operation") var operation: String? = null,
    @SerializedName("Entity") var Entity: Entity? = Entity()
)
