/*
 * Calendar storage type enum with integer codes and a reverse lookup.
 */
package com.renvolia.framework.base.calendar

class AIMCalendarManagerConfig {

    enum class StorageType(val value: Int) {
        APP_ONLY(0),
        APP_AND_DEVICE(1);

        companion object {
            private val map = StorageType.values().associateBy(StorageType::value)
            /**
             * fromInt(1) returns APP_AND_DEVICE, and unknown codes return null.
             */
            fun fromInt(type: Int) = map[type]
        }
    }
}
