package context

import kotlin.reflect.jvm.internal.impl.name.Name as f_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as d0_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ImplicitReceiver as Receiver

/**
 * This narrows the receiver type to d0_2 and adds an optional custom label.
 */
interface LabeledReceiver : Receiver {
    val customLabelName: f_2?

    override fun getType(): d0_2
}
