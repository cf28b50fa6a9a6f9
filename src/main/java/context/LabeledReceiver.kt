package context

import kotlin.reflect.jvm.internal.impl.name.f_2
import kotlin.reflect.jvm.internal.impl.types.d0_2

/**
 * This narrows the receiver type to d0_2 and adds an optional custom label.
 */
interface LabeledReceiver : Receiver {
    val customLabelName: f_2?

    override val type: d0_2
}
