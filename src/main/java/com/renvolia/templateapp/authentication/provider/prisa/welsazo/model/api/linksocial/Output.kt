/*
 * Top-level "Output" object of the link-social reply, shaped like the delete-user Output but
 * nesting this package's Entity, which also holds a UserInfo.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.linksocial

import com.google.gson.annotations.SerializedName

data class Output(
        @SerializedName(value = "portal")
        var portal: String? = null,

        @SerializedName(value = "operation")
        var operation: String? = null,

        @SerializedName(value = "Entity")
        var Entity: Entity? = Entity()
)
