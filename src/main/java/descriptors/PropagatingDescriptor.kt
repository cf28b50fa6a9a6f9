package descriptors

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DescriptorBasedDeprecationInfo

/**
 * Descriptors that should be defined in the base parent and propagate to all overriding descriptors.
 */
internal abstract class PropagatingDescriptor : DescriptorBasedDeprecationInfo() {
    /**
     * Always true, so this descriptor is carried to every override of the declaration it is
     * attached to.
     */
    override fun getPropagatesToOverrides(): Boolean = true
}
