/*
 * Maps each resource kind to its lowercase type name string, such as raw.
 */
package com.renvolia.framework.base.resource.bundled

enum class ResourceType(val typeName: String) {
    RAW("raw"),
    DRAWABLE("drawable"),
    COLOR("color"),
    STRING("string"),
    INTEGER("integer"),
    BOOL("bool"),
}
