/*
 * Top level of the response body, holding the portal, the operation and the nested Entity.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin generates a no-argument constructor and Gson keeps these
 * defaults.
 */
data class Output(
    @SerializedName("portal")
    var portal: String? = null,
    @SerializedName("operation")
    var operation: String? = null,
    @SerializedName("Entity")
    var Entity: Entity? = Entity()
)
