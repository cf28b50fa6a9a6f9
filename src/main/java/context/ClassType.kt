/*
 * Implicit receiver for a class whose type is the descriptor's default type and whose identity is
 * the descriptor alone.
 */
package context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ImplicitReceiver

open class ClassType(
    final override val classDescriptor: ClassDescriptor,
    parent: ClassType?,
) : ImplicitReceiver, ClassDescriptorHolder {
    /**
     * Without a parent the instance is its own root, so root is never null.
     */
    private val root: ClassType = parent ?: this
    private val descriptor: ClassDescriptor = classDescriptor

    override fun getType(): SimpleType
        = classDescriptor.getDefaultType()


    /**
     * Equality and hashCode use only the descriptor, so instances with different parents compare
     * equal; a non-ClassType gives false.
     */
    override fun equals(other: Any?): Boolean {
        return classDescriptor == (other as? ClassType)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{${this.type}}"
    }
}
