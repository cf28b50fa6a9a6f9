/*
 * Top-level "Output" object of the delete-user reply. It carries the portal and operation strings
 * plus the nested Entity, which defaults to a blank Entity rather than null.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.deleteUser

import com.google.gson.annotations.SerializedName

data class Output(
        @SerializedName(value = "portal")
        var portal: String? = null,

        @SerializedName(value = "operation")
        var operation: String? = null,

        @SerializedName(value = "Entity")
        var Entity: Entity? = Entity()
)
