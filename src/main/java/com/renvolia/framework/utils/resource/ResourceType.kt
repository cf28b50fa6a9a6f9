/*
 * Pairs each kind of Android resource with its lowercase type name string.
 */
package com.renvolia.framework.utils.resource

enum class ResourceType(val typeName: String) {
    RAW("raw"),
    DRAWABLE("drawable"),
    COLOR("color"),
    STRING("string"),
    INTEGER("integer"),
    BOOL("bool"),
}
