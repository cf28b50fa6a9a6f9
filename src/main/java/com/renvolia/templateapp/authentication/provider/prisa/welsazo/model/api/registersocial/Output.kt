/*
 * Gson model of the Output object: the portal and operation strings plus a nested Entity that
 * starts out empty.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.registersocial

import com.google.gson.annotations.SerializedName

data class Output(
    @SerializedName("portal") var portal: String? = null,
    @SerializedName("operation") var operation: String? = null,
    @SerializedName("Entity") var Entity: Entity? = Entity()
)
