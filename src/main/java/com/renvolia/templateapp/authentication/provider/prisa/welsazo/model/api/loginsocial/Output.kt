/*
 * Maps the top-level Output object of the login reply, with its portal, operation and the nested
 * Entity.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.loginsocial

import com.google.gson.annotations.SerializedName

data class Output (
    @SerializedName("portal")
    var portal: String? = null,
    @SerializedName("operation")
    var operation: String? = null,
    @SerializedName("Entity")
    var Entity: Entity? = Entity()
)
