package context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as d_2
import kotlin.reflect.jvm.internal.impl.types.SimpleType as j0
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ImplicitReceiver as Receiver

open class ClassType(
    final override val classDescriptor: d_2,
    parent: ClassType?,
) : Receiver, ClassDescriptorHolder {
    private val root: ClassType = parent ?: this
    private val descriptor: d_2 = classDescriptor

    /**
     * The default type is fetched from the descriptor on every access, not cached.
     */
    override fun getType(): j0
        = classDescriptor.getDefaultType()


    /**
     * Equality and hashCode rely only on classDescriptor, so instances with different parents
     * compare equal.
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
