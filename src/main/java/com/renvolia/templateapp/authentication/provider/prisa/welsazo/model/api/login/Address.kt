/*
 * Holds one postal address as Gson maps it from JSON, binding each snake_case key to a camelCase
 * property through SerializedName.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.login

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable string defaulting to null, so keys missing from the reply stay null.
 * Numeric-looking values such as number, floor or postal_code are kept as text.
 */
class Address(
    @SerializedName("id_country") var idCountry: String? = null,
    @SerializedName("id_state") var idState: String? = null,
    @SerializedName("id_province") var idProvince: String? = null,
    @SerializedName("type_route") var typeRoute: String? = null,
    @SerializedName("street") var street: String? = null,
    @SerializedName("number") var number: String? = null,
    @SerializedName("floor") var floor: String? = null,
    @SerializedName("postal_code") var postalCode: String? = null,
    @SerializedName("id_auto") var idAuto: String? = null,
    @SerializedName("id_address_type") var idAddressType: String? = null,
    @SerializedName("town") var town: String? = null
)
