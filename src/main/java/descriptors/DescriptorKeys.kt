/*
 * Declares the user-data key under which callable descriptors can store a PropagatingDescriptor.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor

internal val DEPRECATED_FUNCTION_KEY = object : CallableDescriptor.UserDataKey<PropagatingDescriptor> {}
