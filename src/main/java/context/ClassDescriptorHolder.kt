package context

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.types.d0_2

/**
 * This narrows the receiver type to d0_2 and exposes the class descriptor.
 */
interface ClassDescriptorHolder : ReceiverValue {
    val classDescriptor: d_2

    override val type: d0_2
}
