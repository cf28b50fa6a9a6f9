package context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as d_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as d0_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue

/**
 * This narrows the receiver type to d0_2 and exposes the class descriptor.
 */
interface ClassDescriptorHolder : ReceiverValue {
    val classDescriptor: d_2

    override fun getType(): d0_2
}
