/*
 * Gson model for the top-level "Output" object, holding portal and operation strings and the
 * nested Entity with the result list.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.passwordreset

import com.google.gson.annotations.SerializedName

data class Output(
    @SerializedName("portal")
    var portal: String? = null,
    @SerializedName("operation")
    var operation: String? = null,
    @SerializedName("Entity")
    var Entity: Entity? = Entity()
)
