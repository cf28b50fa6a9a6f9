/*
 * Gson model of the reply's Output block, which nests the Entity holding the result codes.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.verifyemail

import com.google.gson.annotations.SerializedName

data class Output(
    @SerializedName("portal") var portal: String? = null,
    @SerializedName("operation") var operation: String? = null,
    @SerializedName("Entity") var Entity: Entity? = Entity()
)
