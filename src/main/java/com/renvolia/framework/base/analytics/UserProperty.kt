/*
 * A user property: a type that supplies its name, plus a map of keyed string values; both can be
 * replaced after creation.
 */
package com.renvolia.framework.base.analytics

import java.util.HashMap

class UserProperty(
        var userPropertyType: UserPropertyType,
        var values: HashMap<UserPropertyKey, String>) {

    interface UserPropertyType {
        fun getUserPropertyName(): String
    }

    interface UserPropertyKey {
        fun getPlaceHolderName(): String
    }
}
