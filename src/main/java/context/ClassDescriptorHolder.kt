package context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue

/**
 * This narrows the receiver type to KotlinType and exposes the class descriptor.
 */
interface ClassDescriptorHolder : ReceiverValue {
    val classDescriptor: ClassDescriptor

    override fun getType(): KotlinType
}
