/*
 * Maps the reply's Output object, through which AvailableUserEmailResponse reaches Entity.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.userexists

import com.google.gson.annotations.SerializedName

/**
 * An absent Entity key still yields an Entity with an empty Result list.
 */
data class Output(

    @SerializedName("portal") var portal: String? = null,
    @SerializedName("operation") var operation: String? = null,
    @SerializedName("Entity") var Entity: Entity? = Entity()

)
