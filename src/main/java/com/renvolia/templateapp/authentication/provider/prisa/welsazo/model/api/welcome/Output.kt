/*
 * Gson model with portal and operation strings and a nested Entity, which starts as an empty
 * Entity.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.welcome

import com.google.gson.annotations.SerializedName

data class Output(

    @SerializedName("portal")
    var portal: String? = null,
    @SerializedName("operation")
    var operation: String? = null,
    @SerializedName("Entity")
    var Entity: Entity? = Entity()
)
