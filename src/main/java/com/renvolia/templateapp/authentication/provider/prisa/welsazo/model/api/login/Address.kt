package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.login

import com.google.gson.annotations.SerializedName as c_2

/**
 * Address fields from the login reply, each mapped to its snake_case JSON key; absent keys stay
 * null.
 */
class Address(
    @c_2("id_country") var idCountry: String? = null,
    @c_2("id_state") var idState: String? = null,
    @c_2("id_province") var idProvince: String? = null,
    @c_2("type_route") var typeRoute: String? = null,
    @c_2("street") var street: String? = null,
    @c_2("number") var number: String? = null,
    @c_2("floor") var floor: String? = null,
    @c_2("postal_code") var postalCode: String? = null,
    @c_2("id_auto") var idAuto: String? = null,
    @c_2("id_address_type") var idAddressType: String? = null,
    @c_2("town") var town: String? = null
)
