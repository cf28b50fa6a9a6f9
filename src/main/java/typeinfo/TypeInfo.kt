/*
 * Describes a type by its KClass and an optional KType. Equality, hashing and text all use the
 * KType when present and fall back to the class otherwise.
 */
package typeinfo

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

public class TypeInfo constructor(
    public val type: KClass<*>,
    public val kotlinType: KType? = null
) {
    // The reified Java type is accepted but not kept
    public constructor(type: KClass<*>, reifiedType: Type, kotlinType: KType? = null) : this(type, kotlinType)

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeInfo) return false

        // Example: TypeInfo(String::class) equals another TypeInfo(String::class) but not one that
        // also carries a KType. When KTypes are present, only they are compared.
        return if (kotlinType == null) {
            if (other.kotlinType == null) {
                type == other.type
            } else {
                false
            }
        } else {
            kotlinType == other.kotlinType
        }
    }

    /**
     * Uses the same key as equals, so equal instances hash alike.
     */
    public override fun hashCode(): Int {
        return kotlinType?.hashCode() ?: type.hashCode()
    }

    public override fun toString(): String {
        return "TypeInfo(${kotlinType ?: type})"
    }
}
