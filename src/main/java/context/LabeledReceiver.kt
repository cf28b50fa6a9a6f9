package context

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ImplicitReceiver

/**
 * This narrows the receiver type to KotlinType and adds an optional custom label.
 */
interface LabeledReceiver : ImplicitReceiver {
    val customLabelName: Name?

    override fun getType(): KotlinType
}
