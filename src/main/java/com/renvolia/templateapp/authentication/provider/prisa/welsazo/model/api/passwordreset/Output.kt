package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.passwordreset

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Top-level "Output" object. A default Entity is filled in so the chain stays non-null when the
 * key is absent.
 */
data class Output(
    @JsonKey("portal")
    var portal: String? = null,
    @JsonKey("operation")
    var operation: String? = null,
    @JsonKey("Entity")
    var Entity: Entity? = Entity()
)
