/*
 * Models the login reply's Output block, whose Entity holds the status list and the user record.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.login

import com.google.gson.annotations.SerializedName

data class Output(
    @SerializedName("portal") var portal: String? = null,
    @SerializedName("operation") var operation: String? = null,
    @SerializedName("Entity") var Entity: Entity? = Entity()
)
